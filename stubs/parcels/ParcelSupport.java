// Stand-in for Play services' parcel helper (sign-in copy); only its class load is used.
package parcels;

public final class ParcelSupport {
    public static int initialized;
}
