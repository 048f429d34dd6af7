/*
 * Holds a fixed array of fourteen integer IDs; nothing in this class reads it.
 */
package resources;

public abstract class ResourceIds {
    public static final int[] IDS = {2130968886, 2130968891, 2130968892, 2130968893, 2130968894, 2130969120, 2130969121,
            2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969418, 2130969419};
}
