// Stand-in for iText's PdfExtGState: a PDFBox extended graphics state.
package com.itextpdf.kernel.pdf.extgstate;

import org.apache.pdfbox.pdmodel.graphics.state.PDExtendedGraphicsState;

public class PdfExtGState {
    public final PDExtendedGraphicsState pd = new PDExtendedGraphicsState();

    public PdfExtGState setFillOpacity(float fillingAlphaConstant) { pd.setNonStrokingAlphaConstant(fillingAlphaConstant); return this; }
}
