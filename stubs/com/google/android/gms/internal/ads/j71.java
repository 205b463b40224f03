// Stand-in for the crypto library's engine factory for ciphers: asks the installed providers.
package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

public final class j71 {
    public static final j71 b = new j71();

    public Object a(String transformation) throws GeneralSecurityException {
        return Cipher.getInstance(transformation);
    }
}
