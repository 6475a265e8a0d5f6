/*
 * Fixed integer ids 0 to 4, which convertBrIdToString turns back into names.
 */
package com.pridavel.dth;

public class BR {
    public static final int _all = 0;
    public static final int devices = 1;
    public static final int showMore = 2;
    public static final int success = 3;
    public static final int viewData = 4;
}
