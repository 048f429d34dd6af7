// Stand-in for Google Mobile Ads' ad request, built from its builder; the stand-in keeps nothing.
package p3;

import b2.g_2;

public final class e_2 {

    public e_2(g_2 builder) {
    }
}
