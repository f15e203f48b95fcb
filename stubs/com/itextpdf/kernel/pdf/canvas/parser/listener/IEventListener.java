// Stand-in for iText's IEventListener: receives the content processor's events.
package com.itextpdf.kernel.pdf.canvas.parser.listener;

import com.itextpdf.kernel.pdf.canvas.parser.EventType;
import com.itextpdf.kernel.pdf.canvas.parser.data.IEventData;
import java.util.Set;

public interface IEventListener {
    void eventOccurred(IEventData data, EventType type);

    Set<EventType> getSupportedEvents();
}
