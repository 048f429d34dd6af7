// Stand-in for Google Mobile Ads' ad request builder; the stand-in keeps nothing.
package b2;

public final class g_2 {

    public g_2(int kind) {
    }
}
