// Stand-in for iText's IEventData: the data of a parser event.
package com.itextpdf.kernel.pdf.canvas.parser.data;

public interface IEventData {}
