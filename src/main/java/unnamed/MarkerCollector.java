/*
 * Collects marker segments into a caller-supplied list, choosing a segment class by marker code;
 * the value collect returns tells the caller whether to keep scanning.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

public class MarkerCollector
  implements MarkerVisitor
{
  private final int[] markerCodes;
  private final ArrayList segments;
  private final boolean stopAfterMatch;
  private final SegmentFilter filter;
  private final SegmentFilter tables;
  
  public MarkerCollector(SegmentFilter filter, int[] markerCodes, ArrayList segments, SegmentFilter tables, boolean stopAfterMatch)
  {
    this.filter = filter;
    this.markerCodes = markerCodes;
    this.segments = segments;
    this.tables = tables;
    this.stopAfterMatch = stopAfterMatch;
  }
  
  public boolean isDone()
  {
    // Always reports not done, so stopping relies on the value collect returns.
    return false;
  }
  
  public void onMarker(int markerCode, byte[] segmentBytes, byte[] segmentRawBytes) {}
  
  public boolean collect(int markerCode, byte[] segmentBytes, int segmentLength, byte[] precedingMarkerBytes, byte[] segmentRawBytes)
    throws LookupException, IOException
  {
    // Marker 65497 stops the scan at once, before filtering, and adds nothing.
    if (markerCode == 65497) {
      return false;
    }
    if (!SegmentFilter.accepts(this.filter, markerCode, this.markerCodes)) {
      // Markers the filter rejects are skipped, but scanning continues.
      return true;
    }
    // Order matters: 65517 and 65506 lie inside the 65505 to 65519 range and would otherwise
    // become a plain AppSegment; codes matching no branch add nothing but still follow the stop
    // rule.
    if (markerCode == 65517) {
      this.segments.add(new App13Segment(this.tables, markerCode, segmentRawBytes));
    } else if (markerCode == 65506) {
      this.segments.add(new App2Segment(markerCode, segmentRawBytes));
    } else if (markerCode == 65504) {
      this.segments.add(new JfifSegment(markerCode, segmentRawBytes));
    } else if ((markerCode >= 65472) && (markerCode <= 65487)) {
      this.segments.add(new SofSegment(markerCode, segmentRawBytes));
    } else if ((markerCode >= 65505) && (markerCode <= 65519)) {
      this.segments.add(new AppSegment(markerCode, segmentRawBytes));
    }
    return !this.stopAfterMatch;
  }
}
