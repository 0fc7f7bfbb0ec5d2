// Stand-in for the Google Mobile Ads internal presized-list helper that the shrunk build filed under this name (not served here).
package com.bumptech.glide;

import java.util.ArrayList;
import java.util.List;

public class f_2 {
    public static List X(int expectedSize) {
        return new ArrayList(expectedSize);
    }
}
