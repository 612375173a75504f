package unnamed;

import java.awt.Point;
import java.io.IOException;

/**
 * This class implements the most simple interface to get various informations
 * about a single image.
 */
public abstract class AbstractImageSource2 implements CompDataSource {

    /**
     * The image component width.
     *
     * This field should be set in the constructor of derived classes.
     */
    public int width;

    /**
     * The image component height.
     *
     * This field should be set in the constructor of derived classes.
     */
    public int height;

    /**
     * The image number of components.
     *
     * This field should be set in the constructor of derived classes.
     */
    public int componentCount;

    /**
     * Returns the number of component in the image. This is also the number
     * of component in each tile.
     *
     * @return The number of components in the image.
     *
     * @see #getImgWidth
     * @see #getImgHeight
     * @see #getNomTileWidth
     * @see #getNomTileHeight
     */
    public int getNumComps() {
        return componentCount;
    };

    /**
     * Returns the component subsampling factor in the horizontal direction,
     * for the specified component, assuming no component subsampling has
     * been performed.
     *
     * @param component The index of the component, from 0 to N-1.
     *
     * @return The component subsampling factor in the horizontal direction.
     *
     * @see #getCompSubsY
     */
    public int getCompSubsX(int component) {
        return 1;
    };

    /**
     * Returns the component subsampling factor in the vertical direction,
     * for the specified component, assuming no component subsampling has
     * been performed.
     *
     * @param component The index of the component, from 0 to N-1.
     *
     * @return The component subsampling factor in the vertical direction.
     *
     * @see #getCompSubsX
     */
    public int getCompSubsY(int component) {
        return 1;
    };

    /**
     * Returns the total number of tiles in the current unique component of
     * this object.
     *
     * @return The total number of tiles in the current unique component of
     * this object.
     *
     * @see #getNumTiles(Point)
     */
    public int getNumTiles() {
        return 1;
    };

    /**
     * Returns the total number of tiles in the current unique component of
     * this object. The number of tiles in the horizontal and vertical
     * directions is put in the returned Point object.
     *
     * @param pt if non-null this object will contains the number of tiles
     * in the horizontal and vertical direction, respectively, after
     * calling this method. If a null reference is passed a new Point
     * object is allocated and returned.
     *
     * @return the same object passed as an argument, or a newly allocated
     * one if null was specified, containing the number of tiles along the
     * horizontal and vertical directions, respectively.
     *
     * @see #getNumTiles()
     */
    public Point getNumTiles(Point pt) {
        if (pt != null) {
            pt.x = 1;
            pt.y = 1;
            return pt;
        }
        else {
            return new Point(1, 1);
        }
    }

    /**
     * Returns the index of the current tile, which is always 0.
     *
     * @return The index of the current tile.
     */
    public int getTileIdx() {
        return 0;
    };

    /**
     * Returns the horizontal coordinate of the upper left corner of the
     * tile, in the current unique component of this object.
     *
     * @return The horizontal coordinate of the upper left corner of the
     * tile.
     */
    public int getTilePartULX() {
        return 0;
    };

    /**
     * Returns the vertical coordinate of the upper left corner of the
     * tile, in the current unique component of this object.
     *
     * @return The vertical coordinate of the upper left corner of the
     * tile.
     */
    public int getTilePartULY() {
        return 0;
    };

    /**
     * Returns the horizontal coordinate of the upper left corner (origin) of
     * the specified component in the reference grid.
     *
     * @param component The index of the component, from 0 to N-1, where N is
     * the number of component in the image.
     *
     * @return The horizontal coordinate of the upper-left corner of the
     * component, in the reference grid of the image.
     *
     * @see #getCompULY
     */
    public int getCompULX(int component) {
        return 0;
    };

    /**
     * Returns the vertical coordinate of the upper left corner (origin) of
     * the specified component in the reference grid.
     *
     * @param component The index of the component, from 0 to N-1, where N is
     * the number of component in the image.
     *
     * @return The vertical coordinate of the upper-left corner of the
     * component, in the reference grid of the image.
     *
     * @see #getCompULX
     */
    public int getCompULY(int component) {
        return 0;
    };

    /**
     * Returns the width in pixels of the given tile-component.
     *
     * @param tile The tile index; only 0 is accepted.
     *
     * @param component The component index.
     *
     * @return The width, in pixels, of the given tile-component.
     *
     * @see #getTileCompHeight
     * @see #getCompSubsX
     */
    public int getTileCompWidth(int tile, int component) {
        if (tile != 0) throw new Error(HslColor.decodeString(""));
        return width;
    };

    /**
     * Returns the height in pixels of the given tile-component.
     *
     * @param tile The tile index; only 0 is accepted.
     *
     * @param component The component index.
     *
     * @return The height, in pixels, of the given tile-component.
     *
     * @see #getTileCompWidth
     * @see #getCompSubsY
     */
    public int getTileCompHeight(int tile, int component) {
        if (tile != 0) throw new Error(Factory2.decodeString(""));
        return height;
    };

    /**
     * Always throws, since the image consists of a single tile.
     *
     * @see #setTile
     */
    public void nextTile() {
        throw new jj2000.j2k.aUX();
    };

    /**
     * Changes the current tile to be the specified one. Only the tile (0,0)
     * exists.
     *
     * @param tx The horizontal index of the tile to be becomes the
     * current one.
     *
     * @param ty The vertical index of the tile to be becomes the current
     * one.
     *
     * @throws IllegalArgumentException If tx, or ty are not valid tile
     * indexes.
     *
     * @see #nextTile
     */
    public void setTile(int tx, int ty) {
        if (tx != 0 || ty != 0) throw new IllegalArgumentException();
    };

    /**
     * Returns the horizontal coordinate of the upper left corner of the
     * active tiles, in the reference grid.
     *
     * @return The nominal horizontal coordinate of the upper-left corner
     * of the tiles.
     *
     * @see #getImgULX()
     * @see #getImgULY()
     */
    public int getImgULX() {
        return 0;
    };

    /**
     * Returns the vertical coordinate of the upper left corner of the
     * active tiles, in the reference grid.
     *
     * @return The nominal vertical coordinate of the upper-left corner
     * of the tiles.
     *
     * @see #getImgULX()
     * @see #getImgULY()
     */
    public int getImgULY() {
        return 0;
    };

    /**
     * Returns the width in pixels of the original image.
     *
     * @return The original image width in pixels.
     *
     * @see #getImgHeight
     */
    public int getImgWidth() {
        return width;
    };

    /**
     * Returns the height in pixels of the original image.
     *
     * @return The original image height in pixels.
     *
     * @see #getImgWidth
     */
    public int getImgHeight() {
        return height;
    };

    /**
     * Returns The width of each tile in the image.
     *
     * @return The nominal tile width, in pixels.
     *
     * @see #getTilePartULX()
     */
    public int getNomTileWidth() {
        return width;
    };

    /**
     * Returns The height of each tile in the image.
     *
     * @return The nominal tile height, in pixels.
     *
     * @see #getTilePartULY()
     */
    public int getNomTileHeight() {
        return height;
    };

    /**
     * Returns the tile width.
     *
     * @return The tile width of the current unique component.
     *
     * @see #getTileWidth()
     * @see #getTileHeight()
     */
    public int getTileWidth() {
        return width;
    };

    /**
     * Returns the tile height.
     *
     * @return The tile height of the current unique component.
     *
     * @see #getTileWidth()
     * @see #getTileHeight()
     */
    public int getTileHeight() {
        return height;
    };

    /**
     * Returns the two-dimensional index of the current tile, which is
     * always (0,0).
     *
     * @param pt if non-null, this Point object is modified to be equal to
     * the 2-D index of the current tile (i.e., the horizontal index is
     * contained in the x member and the vertical index in the y member).
     * If null, a new Point object is allocated.
     *
     * @return If <tt>pt</tt> is non-null, then pt if returned, otherwise
     * a newly allocated Point object is returned, containing the index of
     * the current tile.
     *
     * @see #getTileIdx()
     * @see #nextTile()
     */
    public Point getTile(Point pt) {
        if (pt != null) {
            pt.x = 0;
            pt.y = 0;
            return pt;
        }
        else {
            return new Point(0, 0);
        }
    }

    /**
     * Returns true if the specified component is valid.
     *
     * @param c The component index to test.
     *
     * @return True if the component is valid and false if not.
     */
    public abstract boolean isValidComponent(int c);

    /**
     * Reads data all the data of this component. No check is done, and
     * an exception is thrown if this methods fails.
     *
     * @throws IOException If the read operation fails.
     */
    public abstract void readData() throws IOException;
}
