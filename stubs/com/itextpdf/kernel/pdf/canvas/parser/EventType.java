// Stand-in for iText's EventType: the parser event kinds used here.
package com.itextpdf.kernel.pdf.canvas.parser;

public enum EventType { RENDER_IMAGE }
