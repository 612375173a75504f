/*
 * Models a rectangular grid of heights centred on the origin, with a parallel vertex array whose y
 * values mirror the heights. The constructor places one vertex per grid point in row-major order,
 * and setHeight and setHeights write both arrays together so they stay in step. addTriangles turns
 * each grid cell into two triangles in a sink. addBorder adds side walls and a flat base at a
 * chosen height to that surface. heightAt, interpolatedHeight and pickTriangle turn world x and z
 * back into grid coordinates by inverting the constructor's placement.
 */
package unnamed;

import com.twelvemonkeys.io.NullOutputStream;

public class HeightField {
    public int width;
    /**
     * One vertex per height at the same row-major index; after construction only their y values
     * change.
     */
    public Vector32[] vertices;
    /**
     * World distance between neighbouring vertices along x and z.
     */
    public float cellSize;
    public float[] heights;
    public int height;

    public HeightField setHeights(float[] arr) {
        // The input must hold exactly width*height values in row-major order; otherwise it throws
        // before anything is written.
        if (this.heights.length != arr.length) {
            throw new IllegalArgumentException(Vec3.decode(""));
        }
        for (int i = 0; i < arr.length; ++i) {
            this.vertices[i].y = (this.heights[i] = arr[i]);
        }
        return this;
    }

    public int getHeight() {
        return this.height;
    }

    public int getWidth() {
        return this.width;
    }

    /**
     * Row-major index, e.g. width 4, column 1, row 2 gives 9; an index outside the heights array
     * throws IndexOutOfBoundsException.
     */
    public int indexOf(final int column, final int row) {
        final int index = row * this.width + column;
        if (index < 0 || index >= this.heights.length) {
            throw new IndexOutOfBoundsException(NullOutputStream.F("") + column + Vec3.decode("") + row);
        }
        return index;
    }

    public TriangleSink toMesh(final float baseHeight) {
        // A null sink makes addTriangles create a new mesh, which then gets the border and base.
        return this.addBorder(null, baseHeight);
    }

    public float heightAt(final int column, final int row) {
        return this.heights[this.indexOf(column, row)];
    }

    // Casts a vertical ray down through the grid cell under (x, z).
    public PropertyKeys pickTriangle(final float x, final float z) {
        // Inverts x = (column - width/2) * cellSize; e.g. width 10, cellSize 2, x = -3 gives gridX
        // 3.5.
        final float gridX = x / this.cellSize + this.width * 0.5f;
        final float gridZ = z / this.cellSize + this.height * 0.5f;
        PropertyKeys triangleOut = new PropertyKeys();
        // Points outside the grid return a newly created, unfilled PropertyKeys.
        if (gridX >= 0.0f && gridX < this.width && gridZ >= 0.0f && gridZ < this.height) {
            // The int casts truncate, so gridX 3.5 gives column 3 and neighbour 4; the neighbour
            // goes through RandomUtil.min with width - 1 to stay on the grid.
            final int nextX = (int)RandomUtil.min(gridX + 1.0f, this.width - 1);
            final int nextZ = (int)RandomUtil.min(gridZ + 1.0f, this.height - 1);
            final Vector32 v00 = this.vertexAt((int)gridX, (int)gridZ);
            final Vector32 v10 = this.vertexAt(nextX, (int)gridZ);
            final Vector32 v11 = this.vertexAt(nextX, nextZ);
            final Vector32 v01 = this.vertexAt((int)gridX, nextZ);
            // The ray starts at y 10000 and points straight down, so any surface below that height
            // is met from above.
            final Ray ray = new Ray(new Vector32(x, 10000.0f, z), new Vector32(0.0f, -1.0f, 0.0f));
            // The cell is split along the v10–v01 diagonal, the same split addTriangles uses:
            // (v00, v10, v01) is tried first.
            final RayTriangleIntersection intersection = new RayTriangleIntersection(new Triangle2(v00, v10, v01));
            if (intersection.intersect(ray)) {
                triangleOut = intersection.getResult();
            }
            else {
                // If the first triangle is missed, the second one's result is returned whether it
                // hits or not.
                intersection.setTriangle(new Triangle2(v10, v11, v01));
                intersection.intersect(ray);
                triangleOut = intersection.getResult();
            }
        }
        return triangleOut;
    }

    // Adds side walls down to the base height and a flat bottom.
    public TriangleSink addBorder(TriangleSink sink, final float baseHeight) {
        // The surface comes first, and a null sink is created there, so sink is non-null below.
        sink = this.addTriangles(sink);
        final Vector32 halfSize = new Vector32(this.width, 0.0f, this.height).scale(0.5f);
        // minX is the x of column 0 and maxX the x of the last column; e.g. width 4, cellSize 1
        // gives -2 and 1.
        final float minX = -halfSize.x * this.cellSize;
        final float minZ = -halfSize.z * this.cellSize;
        final float maxX = (this.width - 1 - halfSize.x) * this.cellSize;
        final float maxZ = (this.height - 1 - halfSize.z) * this.cellSize;
        // For each row segment, two triangles join the edge vertices at column 0 to their copies
        // at baseHeight.
        for (int i = 1; i < this.height; ++i) {
            final Vector32 edgeStart = new Vector32(minX, baseHeight, (i - 1 - halfSize.z) * this.cellSize);
            final Vector32 edgeEnd = new Vector32(minX, baseHeight, (i - halfSize.z) * this.cellSize);
            sink.addTriangle(this.vertexAt(0, i - 1), this.vertexAt(0, i), edgeStart);
            sink.addTriangle(this.vertexAt(0, i), edgeEnd, edgeStart);
            // The same two base points are reused for the opposite wall by moving them to maxX; z
            // stays unchanged.
            edgeEnd.x = maxX;
            edgeStart.x = maxX;
            sink.addTriangle(this.vertexAt(this.width - 1, i), this.vertexAt(this.width - 1, i - 1), edgeEnd);
            sink.addTriangle(this.vertexAt(this.width - 1, i - 1), edgeStart, edgeEnd);
        }
        // Same pattern along z = minZ and, after moving the points, along z = maxZ.
        for (int j = 1; j < this.width; ++j) {
            final Vector32 edgeStart = new Vector32((j - 1 - halfSize.x) * this.cellSize, baseHeight, minZ);
            final Vector32 edgeEnd = new Vector32((j - halfSize.x) * this.cellSize, baseHeight, minZ);
            sink.addTriangle(this.vertexAt(j, 0), this.vertexAt(j - 1, 0), edgeEnd);
            sink.addTriangle(this.vertexAt(j - 1, 0), edgeStart, edgeEnd);
            edgeEnd.z = maxZ;
            edgeStart.z = maxZ;
            sink.addTriangle(this.vertexAt(j - 1, this.height - 1), this.vertexAt(j, this.height - 1), edgeStart);
            sink.addTriangle(this.vertexAt(j, this.height - 1), edgeEnd, edgeStart);
        }
        // The base uses copies of each cell's corners set to baseHeight, so the surface vertices
        // keep their heights.
        for (int k = 1; k < this.height; ++k) {
            for (int l = 1; l < this.width; ++l) {
                final Vector32 corner00 = this.vertexAt(l - 1, k - 1).copy();
                final Vector32 corner10 = this.vertexAt(l, k - 1).copy();
                final Vector32 corner01 = this.vertexAt(l - 1, k).copy();
                final Vector32 corner11 = this.vertexAt(l, k).copy();
                corner00.y = baseHeight;
                corner10.y = baseHeight;
                corner01.y = baseHeight;
                corner11.y = baseHeight;
                sink.addTriangle(corner00, corner01, corner11);
                sink.addTriangle(corner00, corner11, corner10);
            }
        }
        return sink;
    }

    public HeightField(final int width, final int height, final float cellSize) {
        this.width = width;
        this.height = height;
        this.cellSize = cellSize;
        this.heights = new float[width * height];
        this.vertices = new Vector32[this.heights.length];
        // Vertex (j, i) lies at ((j - width/2) * cellSize, 0, (i - height/2) * cellSize); e.g.
        // width 4, height 2, cellSize 1 puts the first at (-2, 0, -1) and the last at (1, 0, 0).
        final Vector32 halfSize = new Vector32(width, 0.0f, height).scale(0.5f);
        int index = 0;
        for (int i = 0; i < height; ++i) {
            for (int j = 0; j < width; ++j) {
                this.vertices[index++] = new Vector32(j, 0.0f, i).subtract(halfSize).scale(cellSize);
            }
        }
    }

    public TriangleSink toMesh() {
        // Surface only, in a new mesh.
        return this.addTriangles(null);
    }

    public Vector32 vertexAt(final int column, final int row) {
        // Returns the stored instance, so changing it changes the grid's own vertex; addBorder
        // copies before changing y.
        return this.vertices[this.indexOf(column, row)];
    }

    public float interpolatedHeight(final float x, final float z) {
        // Same world-to-grid mapping as pickTriangle; points outside the grid give 0.
        final float gridX = x / this.cellSize + this.width * 0.5f;
        final float gridZ = z / this.cellSize + this.height * 0.5f;
        float result = 0.0f;
        if (gridX >= 0.0f && gridX < this.width && gridZ >= 0.0f && gridZ < this.height) {
            final int nextX = (int)RandomUtil.min(gridX + 1.0f, this.width - 1);
            final int nextZ = (int)RandomUtil.min(gridZ + 1.0f, this.height - 1);
            // The fractional position, the cell's corner indices and its four corner heights are
            // passed to TypeNameStrings.interpolate.
            result = TypeNameStrings.interpolate(gridX, gridZ, (int)gridX, (int)gridZ, nextX, nextZ, this.heightAt((int)gridX, (int)gridZ), this.heightAt(nextX, (int)gridZ), this.heightAt((int)gridX, nextZ), this.heightAt(nextX, nextZ));
        }
        return result;
    }

    public HeightField setHeight(final int column, final int row, final float value) {
        final int index = this.indexOf(column, row);
        // Both arrays are written so the height and the vertex y stay equal.
        this.heights[index] = value;
        this.vertices[index].y = value;
        return this;
    }

    public TriangleSink addTriangles(TriangleSink sink) {
        if (sink == null) {
            // New mesh sized with the vertex count and twice that, for the triangle count.
            sink = new TriangleMesh(NullOutputStream.F(""), this.vertices.length, this.vertices.length * 2);
        }
        for (int i = 1; i < this.height; ++i) {
            for (int j = 1; j < this.width; ++j) {
                // Two triangles per cell, so (width-1)*(height-1)*2 in total; e.g. a 3x3 grid
                // gives 8.
                sink.addTriangle(this.vertices[(i - 1) * this.width + (j - 1)], this.vertices[(i - 1) * this.width + j], this.vertices[i * this.width + (j - 1)]);
                sink.addTriangle(this.vertices[(i - 1) * this.width + j], this.vertices[i * this.width + j], this.vertices[i * this.width + (j - 1)]);
            }
        }
        return sink;
    }
}
