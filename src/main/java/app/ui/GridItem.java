/*
 * Holds the drawable resource id and the title text that GridAdapter shows for one cell.
 */
package app.ui;

public final class GridItem {

    public int imageRes;
    public String title;
}
