/*
 * Shows a list of File rows, each with a thumbnail chosen from the file extension, the file name,
 * a shortened path and a trailing icon. Binding builds one Intent to ActivityView carrying the
 * file path and gives it to FileClickListener on the name, path and thumbnail, so any of them
 * opens that file. The trailing icon gets a SearchItemClickListener holding this adapter and the
 * file. The list field is public and not final, so callers may replace it; RecyclerView only shows
 * such a change after a notify call.
 */
package app.files.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.convert.SearchItemClickListener;
import app.home.FragmentHolder;

import com.bumptech.glide.Glide;
import com.galnetro.dapeng.easypdf.R;
import com.galnetro.dapeng.easypdf.activity.ActivityView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;


import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import kotlin.jvm.internal.Intrinsics;


public final class FileAdapter extends RecyclerView.Adapter {

    public List list;
    public final FragmentHolder listener;
    public final Context context;

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FileViewHolder vh = (FileViewHolder) holder;
        File file = (File) list.get(position);
        // The trailing icon resource is set on every bind, so a recycled row always starts from
        // the same icon.
        vh.checkView.setImageResource(R.drawable.dian);
        String path = file.getPath();
        Intrinsics.checkNotNullExpressionValue(path, "getPath(...)");
        // Extension tests are case-sensitive and run in order: .png loads the image itself through
        // Glide, center-cropped with 16-pixel rounded corners; .txt and .pdf get fixed icons; e.g.
        // "scan.PNG" falls through to the generic file icon.
        if (path.endsWith(".png")) {
            Glide.with(this.context).as(Drawable.class).load(file.getPath()).transform(new CenterCrop(), new RoundedCorners(16)).into(vh.imageView);
        } else {
            String path2 = file.getPath();
            Intrinsics.checkNotNullExpressionValue(path2, "getPath(...)");
            if (path2.endsWith(".txt")) {
                vh.imageView.setImageResource(R.drawable.txt_to_pdf);
            } else {
                String path3 = file.getPath();
                Intrinsics.checkNotNullExpressionValue(path3, "getPath(...)");
                if (path3.endsWith(".pdf")) {
                    vh.imageView.setImageResource(R.mipmap.ic_launcher);
                } else {
                    vh.imageView.setImageResource(R.drawable.file);
                }
            }
        }
        vh.nameView.setText(file.getName());
        String path4 = file.getPath();
        Intrinsics.checkNotNullExpressionValue(path4, "getPath(...)");
        // Drops the primary shared-storage prefix for display, e.g.
        // /storage/emulated/0/Download/a.pdf shows as Download/a.pdf; paths elsewhere are shown in
        // full.
        vh.pathView.setText(path4.replace("/storage/emulated/0/", ""));
        // A fresh Intent per bind, so a recycled row never opens the file of its previous item.
        Intent intent = new Intent(this.context, ActivityView.class);
        intent.putExtra("path", file.getPath());
        vh.nameView.setOnClickListener(new FileClickListener(this, intent, 0));
        vh.pathView.setOnClickListener(new FileClickListener(this, intent, 1));
        vh.imageView.setOnClickListener(new FileClickListener(this, intent, 2));
        // This listener gets the File itself rather than the position.
        vh.checkView.setOnClickListener(new SearchItemClickListener(this, 1, file));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflating against the parent with attachToRoot false applies the layout's params while
        // leaving attachment to RecyclerView.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_txt, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new FileViewHolder(inflate);
    }

    /**
     * list must be non-null; context and fragmentHolder are stored without checks.
     */
    public FileAdapter(Context context, ArrayList list, FragmentHolder fragmentHolder) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.context = context;
        this.list = list;
        this.listener = fragmentHolder;
    }

}
