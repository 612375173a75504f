package unnamed;

public class RegionCompositor extends ChannelProcessor {

    /** Reference to source data writer */
    private AbstractJ2kWriter source = null;

    /** An array of shared buffers, one for each channel */
    private int[][] buffers;

    /** An array shared between the quad-trees and their sub-trees */
    private int[] rowBufferA;

    /** An array shared between the quad-trees and their sub-trees */
    private int[] rowBufferB;
    
    /** A shared array of column maxima */
    private int[] columnBuffer;

    /** Will be <tt>true</tt> if the buffer contains useful samples */
    private boolean hasContent;

    public RegionCompositor(SpanEntry[] items, int count, AbstractJ2kWriter source) {
        super(items, count);
        buffers = new int[count][];
        this.source = source;
    }

    public void process(QuadNode node, int value, int component) {
        SpanEntry[] items = this.items;
        int gridX = node.gridX;
        int gridY = node.gridY;
        int nodeWidth = node.width;
        int nodeHeight = node.height;
        int buffer2dSize = nodeWidth > nodeHeight ? nodeWidth : nodeHeight;
        int[] buffer = null;

        // Retrieve buffer and clear it
        if (buffers[component] != null && buffers[component].length >= nodeWidth * nodeHeight) {
            // Ok to use existing buffer
            buffer = buffers[component];
            for (int i = nodeWidth * nodeHeight - 1; i >= 0; i--) {
                buffer[i] = 0;
            }
        } else {
            // Must create new buffer
            buffers[component] = new int[nodeWidth * nodeHeight];
            buffer = buffers[component];
        }

        // Get column and row maxima buffers
        if (columnBuffer == null || columnBuffer.length < (buffer2dSize + 1) / 2) {
            // Must create buffer
            columnBuffer = new int[(buffer2dSize + 1) / 2];
        }
        if (rowBufferB == null || rowBufferB.length < (buffer2dSize + 1) / 2) {
            // Must create buffer
            rowBufferB = new int[(buffer2dSize + 1) / 2];
        }
        
        hasContent = false;
        for (int k = items.length - 1; k >= 0; k--) {
            if (items[k].index != component) {
                continue;
            }
            if (items[k].hasPayload) {
                // Possibly render an image mask
                Extent image = items[k].payload;
                if (source.getImgWidth() != image.getImgWidth()
                        || source.getImgHeight() != image.getImgHeight()) {
                    throw new IllegalArgumentException(MethodSignature.unscramble(""));
                }
                int left = source.getImgULX();
                int top = source.getImgULY();
                int right = left + source.getImgWidth() - 1;
                int bottom = top + source.getImgHeight() - 1;
                if ((left > gridX + nodeWidth) || (top > gridY + nodeHeight)
                        || (right < gridX) || (bottom < gridY)) {
                    continue; // This image has no influence over this buffer
                }
                left -= gridX; // Offset left, right, top and bottom relative
                right -= gridX; // to the buffer region.
                top -= gridY;
                bottom -= gridY;
                int skip_left = 0;
                int skip_top = 0;
                if (left < 0) {
                    skip_left -= left;
                    left = 0;
                }
                if (top < 0) {
                    skip_top -= top;
                    top = 0;
                }
                int width = (right > nodeWidth - 1) ? nodeWidth - left : (right + 1 - left);
                int height = (bottom > nodeHeight - 1) ? nodeHeight - top : (bottom + 1 - top);
                int hits = 0;
                IntArrayMatrix region = new IntArrayMatrix();
                int invalidColour = -Extent.SENTINEL;
                region.offsetX = skip_left;
                region.width = width;
                region.height = 1;
                int p = width - 1 + left + (height + top - 1) * nodeWidth;
                for (int r = height; r > 0; r--, p -= nodeWidth - width) {
                    region.row = skip_top + r - 1;
                    region = (IntArrayMatrix) image.getInternCompData(region, 0);
                    int[] row = region.getData();
                    for (int c = width; c > 0; c--, p--) {
                        if (row[c - 1] != invalidColour) {
                            hits++;
                            buffer[p] = value;
                        }
                    }
                }
                if (hits != 0) {
                    hasContent = true;
                }
            } else if (items[k].hasBounds) {
                // Possibly render a rectangle
                int bufWidth, bufHeight; // Buffer dimensions
                int rectStartX, rectStartY; // Start of rectangle in buffer
                int left = items[k].left;
                int top = items[k].top;
                int right = items[k].right + left - 1;
                int bottom = items[k].bottom + top - 1;
                if ((left > gridX + nodeWidth) || (top > gridY + nodeHeight)
                        || (right < gridX) || (bottom < gridY)) {
                    continue; // This rectangle has no influence over this buffer
                }
                hasContent = true;
                left -= gridX; // Offset left, right, top and bottom relative
                right -= gridX; // to the buffer region.
                top -= gridY;
                bottom -= gridY;
                rectStartX = (left < 0) ? 0 : left;
                rectStartY = (top < 0) ? 0 : top;
                bufWidth = (right > nodeWidth - 1) ? nodeWidth - rectStartX : (right + 1 - rectStartX);
                bufHeight = (bottom > nodeHeight - 1) ? nodeHeight - rectStartY : (bottom + 1 - rectStartY);
                for (int r = bufHeight, p = bufWidth - 1 + rectStartX + (rectStartY + bufHeight - 1) * nodeWidth; r > 0; r--, p -= nodeWidth
                        - bufWidth) {
                    for (int c = bufWidth; c > 0; c--, p--) {
                        buffer[p] = value;
                    }
                }
            } else {
                // Possibly render a circular disc
                int x = items[k].startIndex - gridX;
                int y = items[k].endIndex - gridY;
                int r = items[k].extra;
                int p = nodeHeight * nodeWidth - 1;
                for (int i = nodeHeight - 1; i >= 0; i--) {
                    for (int j = nodeWidth - 1; j >= 0; j--, p--) {
                        if ((j - x) * (j - x) + (i - y) * (i - y) < r * r) {
                            buffer[p] = value;
                            hasContent = true;
                        }
                    }
                }
            }
        }
        if (node.internal) {
            // Must generate dilation of source buffer into column and row
            // maxima.
            NodeExtent data = node.getData();
            NodeExtent backingData = node.getBackingData();
            int dataWidth = data.getMinX() + data.getMaxX();
            int dataHeight = data.getMinY() + data.getMaxY();
            int backingWidth = backingData.getMinX() + backingData.getMaxX();
            int backingHeight = backingData.getMinY() + backingData.getMaxY();
            int extra = dataWidth > dataHeight ? dataWidth : dataHeight;
            int backingExtra = backingWidth > backingHeight ? backingWidth : backingHeight;
            rowBufferA = new int[buffer2dSize + (extra > backingExtra ? extra : backingExtra)]; // Includes margin to left of
                                                   // buffer
            if (hasContent) {
                dilateRows(node, nodeWidth, nodeHeight, component);
            }
        }
    }

    public boolean check(IntArrayMatrix region, QuadNode node, int value,
            int component) {
        int offsetX = region.offsetX;
        int row = region.row;
        int width = region.width;
        int height = region.height;
        int gridWidth = node.width;
        int gridHeight = node.height;
        int[] pixels = (int[]) region.getPayload();

        // Do a rapid check for intersections
        if (!visited[component]) {
            process(node, value, component);
            visited[component] = true;
        }
        if (!hasContent) {
            return false;
        }

        // There is some intersection. Copy the intersection information back to
        // 'pixels'.
        int[] buffer = buffers[component];
        for (int r = height, p1 = width - 1 + offsetX + (row + height - 1)
                * gridWidth, p2 = width * height - 1; r > 0; r--, p1 -= gridWidth
                - width) {
            for (int c = width; c > 0; c--, p1--, p2--) {
                pixels[p2] = buffer[p1];
            }
        }
        return true;
    }

    public String toString() {
        return IntArrayUtils.xorDecode("");
    }

    private void dilateRows(QuadNode node, int stride, int rows, int component) {
        int bufAddress = 0;
        int bufX = node.originX;
        int bufY = node.originY;
        int gridWidth = node.width;
        int gridHeight = node.height;
        int tempMax = 0;
        int[] buffer = buffers[component];
        int[] bufColMax = columnBuffer;
        int[] bufRowMax = rowBufferB;
        int[] tmp = rowBufferA;

        if (!node.internal) {
            return;
        }

        // Horizontal pass: split every row of the node into its two halves
        NodeExtent backingData = node.getBackingData();
        int minX = backingData.getMinX();
        int minY = backingData.getMinY();
        int maxX = backingData.getMaxX();
        int maxY = backingData.getMaxY();
        int nRows = minX + maxX + 1;
        int nCols = minY + maxY + 1;
        int iRows = node.gridX % 2;
        int leftColumn;
        int rightColumn;
        if (node.width % 2 == 0) {
            leftColumn = gridWidth / 2 - 1;
            rightColumn = leftColumn;
        } else if (iRows == 0) {
            leftColumn = (gridWidth + 1) / 2 - 1;
            rightColumn = gridWidth / 2 - 1;
        } else {
            rightColumn = (gridWidth + 1) / 2 - 1;
            leftColumn = gridWidth / 2 - 1;
        }
        int margin = minX > minY ? minX : minY;
        int extremeRow = maxX > maxY ? maxX : maxY;
        for (int i = margin - 1; i >= 0; i--) {
            tmp[i] = 0; // Requires data written outside the margin.
        }
        for (int i = margin + gridWidth - 1 + extremeRow; i >= gridWidth; i--) {
            tmp[i] = 0; // Requires data written outside the margin.
        }

        bufAddress = (bufY + gridHeight) * stride + bufX + gridWidth - 1;
        for (int row = gridHeight - 1; row >= 0; row--) {
            // Read the row into array tmp, with margin
            bufAddress -= stride;
            for (int b = gridWidth, a = bufAddress, t = gridWidth - 1 + margin; b > 0; b--, a--, t--) {
                tmp[t] = buffer[a]; // Offset by 'margin'.
            }

            // Determine maximum under the first support
            for (int s = margin + iRows + 2 * leftColumn + maxX, i = leftColumn; i >= 0; s -= 2, i--) {
                for (int b = nRows - 1; b >= 0; b--) {
                    if (tmp[s - b] > tempMax) {
                        tempMax = tmp[s - b];
                    }
                }
                bufColMax[i] = tempMax;
                tempMax = 0;
            }

            // Determine maximum under the second support
            for (int s = margin - iRows + 2 * rightColumn + 1 + maxY, i = rightColumn; i >= 0; s -= 2, i--) {
                for (int b = nCols - 1; b >= 0; b--) {
                    if (tmp[s - b] > tempMax) {
                        tempMax = tmp[s - b];
                    }
                }
                bufRowMax[i] = tempMax;
                tempMax = 0;
            }

            // Write results back into buffer, second half at the right end
            int a = bufAddress;
            for (int i = rightColumn; i >= 0; a--, i--) {
                buffer[a] = bufRowMax[i];
            }
            for (int i = leftColumn; i >= 0; a--, i--) {
                buffer[a] = bufColMax[i];
            }
        }

        // Vertical pass: split every column of the node into its two halves
        Sample data = node.getData();
        int minX1 = data.getMinX();
        int minY1 = data.getMinY();
        int maxX1 = data.getMaxX();
        int maxY1 = data.getMaxY();
        int nRows1 = minX1 + maxX1 + 1;
        int nCols1 = minY1 + maxY1 + 1;
        int iCols1 = node.gridY % 2;
        if (node.height % 2 == 0) {
            leftColumn = gridHeight / 2 - 1;
            rightColumn = leftColumn;
        } else if (node.gridY % 2 == 0) {
            leftColumn = (gridHeight + 1) / 2 - 1;
            rightColumn = gridHeight / 2 - 1;
        } else {
            rightColumn = (gridHeight + 1) / 2 - 1;
            leftColumn = gridHeight / 2 - 1;
        }
        int margin1 = minX1 > minY1 ? minX1 : minY1;
        int extremeRow1 = maxX1 > maxY1 ? maxX1 : maxY1;
        for (int i = margin1 - 1; i >= 0; i--) {
            tmp[i] = 0; // Requires data written outside the margin.
        }
        for (int i = margin1 + gridHeight - 1 + extremeRow1; i >= gridHeight; i--) {
            tmp[i] = 0; // Requires data written outside the margin.
        }

        bufAddress = (bufY + gridHeight - 1) * stride + bufX + gridWidth;
        for (int column = gridWidth - 1; column >= 0; column--) {
            // Read the column into array tmp, with margin
            bufAddress--;
            for (int b = gridHeight, a = bufAddress, t = gridHeight - 1 + margin1; b > 0; b--, a -= stride, t--) {
                tmp[t] = buffer[a]; // Offset by 'margin1'.
            }

            // Determine maximum under the first support
            for (int s = margin1 + iCols1 + 2 * leftColumn + maxX1, i = leftColumn; i >= 0; s -= 2, i--) {
                for (int b = nRows1 - 1; b >= 0; b--) {
                    if (tmp[s - b] > tempMax) {
                        tempMax = tmp[s - b];
                    }
                }
                bufColMax[i] = tempMax;
                tempMax = 0;
            }

            // Determine maximum under the second support
            for (int s = margin1 - iCols1 + 2 * rightColumn + 1 + maxY1, i = rightColumn; i >= 0; s -= 2, i--) {
                for (int b = nCols1 - 1; b >= 0; b--) {
                    if (tmp[s - b] > tempMax) {
                        tempMax = tmp[s - b];
                    }
                }
                bufRowMax[i] = tempMax;
                tempMax = 0;
            }

            // Write results back into buffer, second half at the bottom
            int a = bufAddress;
            for (int i = rightColumn; i >= 0; a -= stride, i--) {
                buffer[a] = bufRowMax[i];
            }
            for (int i = leftColumn; i >= 0; a -= stride, i--) {
                buffer[a] = bufColMax[i];
            }
        }

        if (node.internal) {
            dilateRows(node.childSE(), stride, rows, component);
            dilateRows(node.childSW(), stride, rows, component);
            dilateRows(node.childNE(), stride, rows, component);
            dilateRows(node.childNW(), stride, rows, component);
        }
    }
}
