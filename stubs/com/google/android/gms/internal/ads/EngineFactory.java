// Stand-in for the crypto library's engine factory for ciphers: asks the installed providers.
package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

public final class EngineFactory {
    public static final EngineFactory CIPHER = new EngineFactory();

    public Cipher getInstance(String transformation) throws GeneralSecurityException {
        return Cipher.getInstance(transformation);
    }
}
