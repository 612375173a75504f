// Stand-in for com.sun.media.imageioimpl.plugins.jpeg2000.J2KImageWriteParamJava: a plain holder
// of the JPEG 2000 write options with only the members SolvaZo calls. The specifications are
// held as Object (the callers cast them to their own types); getQuantizationType() returns the
// type its caller declares.
package com.sun.media.imageioimpl.plugins.jpeg2000;

import jj2000.j2k.entropy.encoder.LayersInfo;

public class J2KImageWriteParamJava {
    /**
     * No setter exists for these fields, so each getter returns false, 0 or null. The library
     * fills them when the object is built from an image and its write options.
     */
    private boolean lossless;
    private int numTiles;
    private int numComponents;
    private String layers;
    private String progressionName;
    private LayersInfo layersInfo;
    private String progressionType;
    private Object decompositionLevel;
    private Object filters;
    private Object codeBlockSize;
    private Object precinctPartition;
    private Object rois;
    private Object quantizationType;
    private Object quantizationStep;
    private Object guardBits;

    public boolean getLossless() {
        return lossless;
    }

    public int getNumTiles() {
        return numTiles;
    }

    public int getNumComponents() {
        return numComponents;
    }

    public String getLayers() {
        return layers;
    }

    public String getProgressionName() {
        return progressionName;
    }

    public void setProgressionType(LayersInfo layersInfo, String values) {
        this.layersInfo = layersInfo;
        this.progressionType = values;
    }

    public Object getDecompositionLevel() {
        return decompositionLevel;
    }

    public Object getFilters() {
        return filters;
    }

    public Object getCodeBlockSize() {
        return codeBlockSize;
    }

    public Object getPrecinctPartition() {
        return precinctPartition;
    }

    public Object getROIs() {
        return rois;
    }

    @SuppressWarnings("unchecked")
    public <T> T getQuantizationType() {
        return (T) quantizationType;
    }

    public Object getQuantizationStep() {
        return quantizationStep;
    }

    public Object getGuardBits() {
        return guardBits;
    }
}
