/*
 * Records where a run begins in the log text: the offset of its marker line, the marker's own
 * offset, and the marker text.
 */
package app.menu;

/**
 * Where a run of the log starts: the start of the marker's line, the marker's offset and the marker.
 */
class LogHeader {
    final int lineStart;
    final int markerPos;
    final String marker;

    LogHeader(int lineStart, int markerPos, String marker) {
        this.lineStart = lineStart;
        this.markerPos = markerPos;
        this.marker = marker;
    }
}
