/*
 * View bindings for the app's screens, written out by hand. Each class wraps a root view and
 * exposes child views as @JvmField fields, so Java callers read them as plain fields. Some
 * bindings take every view through the constructor, so finding the views is left to the caller.
 * The others look up each child by id in their initializer, so a layout without one of those ids
 * fails as soon as the binding is built.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.galnetro.dapeng.easypdf.R
import com.galnetro.dapeng.easypdf.adView.TemplateView
import com.github.barteksc.pdfviewer.PDFView
import com.google.android.material.bottomnavigation.BottomNavigationView

// The screens' view bindings: each holds the views its screen looks up.

class ActivityLanguageBinding(
    private val rootView: LinearLayout, @JvmField val adView: TemplateView, @JvmField val duigou: RelativeLayout,
    @JvmField val next: TextView, @JvmField val recyclerView: RecyclerView,
) : ViewBinding {
    /**
     * Returns the LinearLayout the caller passed in, along with the children it already found.
     */
    override fun getRoot() = rootView
}

class ActivityMainBinding(
    private val rootView: LinearLayout, @JvmField val menu: BottomNavigationView, @JvmField val viewpager: ViewPager2,
) : ViewBinding {
    override fun getRoot() = rootView
}

class ActivitySearchBinding(
    private val rootView: LinearLayout, @JvmField val adView: TemplateView, @JvmField val back: RelativeLayout,
    @JvmField val duigou: RelativeLayout, @JvmField val nullFile: LinearLayout, @JvmField val recyclerViewFile: RecyclerView,
    @JvmField val recyclerViewImage: RecyclerView, @JvmField val titleView: TextView,
) : ViewBinding {
    override fun getRoot() = rootView
}

/**
 * Finds its own children, so any root holding these ids works. A missing id throws at
 * construction, because findViewById's result is stored in a non-null property.
 */
class ActivityViewBinding(private val rootView: View) : ViewBinding {
    /**
     * back is typed only as View, since it is used just for clicks.
     */
    @JvmField val back: View = rootView.findViewById(R.id.back)
    @JvmField val title: TextView = rootView.findViewById(R.id.title)
    @JvmField val image: ImageView = rootView.findViewById(R.id.image)
    @JvmField val recyclerViewTxt: RecyclerView = rootView.findViewById(R.id.recyclerViewTxt)
    @JvmField val pdfView: PDFView = rootView.findViewById(R.id.pdfView)
    @JvmField val recyclerViewImages: RecyclerView = rootView.findViewById(R.id.recyclerViewImages)
    @JvmField val recyclerViewPDF: RecyclerView = rootView.findViewById(R.id.recyclerViewPDF)
    /**
     * The layout's ad_view, a TemplateView that stays hidden until a native ad is set on it.
     */
    @JvmField val adView: TemplateView = rootView.findViewById(R.id.ad_view)

    override fun getRoot() = rootView

    companion object {
        /**
         * Inflates with a null parent and attachToRoot false, so the root joins no hierarchy until
         * the caller sets it as content.
         */
        fun inflate(inflater: LayoutInflater) = ActivityViewBinding(inflater.inflate(R.layout.activity_view, null, false))
    }
}

/**
 * Same pattern for activity_converter. ActivityConverter uses all four views: title, preview, back
 * and the convert button.
 */
class ConverterBinding(private val rootView: View) : ViewBinding {
    @JvmField val back: View = rootView.findViewById(R.id.back)
    @JvmField val title: TextView = rootView.findViewById(R.id.title)
    @JvmField val pdfView: PDFView = rootView.findViewById(R.id.pdfView)
    @JvmField val convert: TextView = rootView.findViewById(R.id.convert)

    override fun getRoot() = rootView

    companion object {
        /**
         * Inflates without a parent, like ActivityViewBinding.inflate.
         */
        fun inflate(inflater: LayoutInflater) = ConverterBinding(inflater.inflate(R.layout.activity_converter, null, false))
    }
}

/**
 * Constructor-style binding; whoever builds it must have found every child already.
 */
class HomeBinding(
    private val rootView: LinearLayout, @JvmField val adView: TemplateView, @JvmField val add: ImageView,
    @JvmField val create: TextView, @JvmField val nullFile: LinearLayout, @JvmField val recyclerView: RecyclerView,
    @JvmField val view: RelativeLayout,
) : ViewBinding {
    override fun getRoot() = rootView
}

/**
 * One LinearLayout per tool entry on the tools tab.
 */
class ToolBinding(
    private val rootView: LinearLayout, @JvmField val adView: TemplateView, @JvmField val encrypt: LinearLayout,
    @JvmField val extractImage: LinearLayout, @JvmField val extractTxt: LinearLayout, @JvmField val imageToPdf: LinearLayout,
    @JvmField val merge: LinearLayout, @JvmField val pdfToImage: LinearLayout, @JvmField val split: LinearLayout,
    @JvmField val txtToPdf: LinearLayout, @JvmField val watermark: LinearLayout,
) : ViewBinding {
    override fun getRoot() = rootView
}

/**
 * Has no inflate factory. HelpFragment inflates fragment_help and passes the root in.
 */
class HelpBinding(private val rootView: View) : ViewBinding {
    @JvmField val help: TextView = rootView.findViewById(R.id.help)
    @JvmField val rate: TextView = rootView.findViewById(R.id.rate)

    override fun getRoot() = rootView
}
