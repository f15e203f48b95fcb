/*
 * Applies the language picked on the language screen. The click stores the value of a checked
 * entry in the static FileExtensions.languageCode and then moves to ActivityMain, finishing the
 * current screen. Both mode branches run the same steps, so the mode value does not change the
 * result.
 */
package app.convert;

import com.galnetro.dapeng.easypdf.activity.ActivityLanguage;
import com.galnetro.dapeng.easypdf.activity.ActivityMain;
import com.galnetro.dapeng.easypdf.data.DataLanguage;

import java.util.Iterator;
import java.util.List;

import app.ads2.FileExtensions;
import kotlin.jvm.internal.Intrinsics;

public final class LanguageClickListener implements android.view.View.OnClickListener {
    /**
     * Only 0 has its own case; every other value falls to default, which behaves the same.
     */
    public final int mode;
    public final List datas;
    public final ActivityLanguage activity;

    public LanguageClickListener(List datas, ActivityLanguage activityLanguage, int mode) {
        this.mode = mode;
        this.datas = datas;
        this.activity = activityLanguage;
    }

    @Override
    public final void onClick(android.view.View v) {
        int mode = this.mode;
        BaseActivity baseActivity = this.activity;
        List list = this.datas;
        switch (mode) {
            case 0:
                // If several entries are checked, the last one in list order wins; if none is
                // checked, languageCode keeps its old value.
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    DataLanguage dataLanguage = (DataLanguage) it.next();
                    if (dataLanguage.getCheck()) {
                        String language = dataLanguage.getValue();
                        // The value becomes a static field, so every screen that reads
                        // languageCode afterwards sees it; a null value would throw here.
                        Intrinsics.checkNotNullParameter(language, "<set-?>");
                        FileExtensions.languageCode = language;
                    }
                }
                // With entries en unchecked, fr checked and de checked, languageCode ends up as de
                // before the jump to ActivityMain.
                baseActivity.navigateAndFinish(ActivityMain.class);
                return;
            default:
                // Same rule as mode 0: the last checked entry wins and an unchecked list leaves
                // languageCode unchanged.
                Iterator it2 = list.iterator();
                while (it2.hasNext()) {
                    DataLanguage dataLanguage2 = (DataLanguage) it2.next();
                    if (dataLanguage2.getCheck()) {
                        String lang = dataLanguage2.getValue();
                        Intrinsics.checkNotNullParameter(lang, "<set-?>");
                        FileExtensions.languageCode = lang;
                    }
                }
                baseActivity.navigateAndFinish(ActivityMain.class);
                return;
        }
    }
}
