package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.t_2;

import binding.HomeBinding;

import c0.j_2;

import callback.PasswordCallback;

import com.galnetro.dapeng.easypdf.R;
import com.galnetro.dapeng.easypdf.activity.ActivityView;

import app.files.ui.FileAdapter;

import app.home.FragmentHolder;
import app.home.HomeFragment;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import prompt.ConfirmDialog;

import ub.g_2;

import util.StringConcat;

/**
 * One click listener for dialog buttons. The action value fixes the types that target, payload and
 * dialog must have. Actions 0 to 2 expect a FragmentHolder, a File and a ProgressDialog. Any other
 * value expects a Ref.ObjectRef, a Context and a ConfirmDialog. A mismatch fails with
 * ClassCastException.
 */
public final class DialogActionListener implements View.OnClickListener {
    public final int action;
    public final Object target;
    public final Object payload;
    public final Dialog dialog;

    public DialogActionListener(Object target, Object payload, Dialog dialog, int action) {
        this.action = action;
        this.target = target;
        this.payload = payload;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Dialog dialog = this.dialog;
        Object payload = this.payload;
        Object target = this.target;
        switch (action) {
            case 0:
                {
                    // delete the file and refresh the list
                    FragmentHolder holder = (FragmentHolder) target;
                    File file = (File) payload;
                    ProgressDialog progress = (ProgressDialog) dialog;
                    int mode = ProgressDialog.DEFAULT_MODE;
                    Intrinsics.checkNotNullParameter(holder, "$moreListener");
                    Intrinsics.checkNotNullParameter(file, "$file");
                    Intrinsics.checkNotNullParameter(progress, "this$0");
                    HomeFragment home = holder.fragment;
                    // The file leaves the list first. The adapter then gets the same list and is
                    // told to redraw, and only after that is the file deleted from storage.
                    home.fileList.remove(file);
                    FileAdapter adapter = home.adapter;
                    ArrayList list = home.fileList;
                    // With no adapter yet, the list and the file are still updated.
                    if (adapter != null) {
                        Intrinsics.checkNotNullParameter(list, "list");
                        adapter.list = list;
                        adapter.a.b();
                    }
                    file.delete();
                    // When the last file is gone, the placeholder is shown (0 is VISIBLE) and the
                    // list is hidden (8 is GONE).
                    if (list.isEmpty()) {
                        View emptyView = ((HomeBinding) home.getBinding()).nullFile;
                        Intrinsics.checkNotNullExpressionValue(emptyView, "nullFile");
                        emptyView.setVisibility(0);
                        View listView = ((HomeBinding) home.getBinding()).view;
                        Intrinsics.checkNotNullExpressionValue(listView, "view");
                        listView.setVisibility(8);
                    }
                    progress.dismiss();
                    return;
                }
            case 1:
                {
                    // share the file through a content URI
                    FragmentHolder holder = (FragmentHolder) target;
                    File file = (File) payload;
                    ProgressDialog progress = (ProgressDialog) dialog;
                    int mode = ProgressDialog.DEFAULT_MODE;
                    Intrinsics.checkNotNullParameter(holder, "$moreListener");
                    Intrinsics.checkNotNullParameter(file, "$file");
                    Intrinsics.checkNotNullParameter(progress, "this$0");
                    Intent intent = new Intent("android.intent.action.SEND");
                    String path = file.getPath();
                    Intrinsics.checkNotNullExpressionValue(path, "getPath(...)");
                    // A ".png" match gives image/png and a ".txt" match gives text/plain. Anything
                    // else is sent as application/pdf.
                    String mimeType;
                    if (g_2.G(path, ".png")) {
                        mimeType = "image/png";
                    } else {
                        String filePath = file.getPath();
                        Intrinsics.checkNotNullExpressionValue(filePath, "getPath(...)");
                        mimeType = g_2.G(filePath, ".txt") ? "text/plain" : "application/pdf";
                    }
                    intent.setType(mimeType);
                    t_2 fragment = holder.fragment;
                    Context context = fragment.L();
                    // The authority is the package name plus ".provider", so "com.example.app"
                    // gives "com.example.app.provider".
                    String authority = fragment.L().getPackageName() + ".provider";
                    File file1 = new File(file.getPath());
                    j_2 provider = FileProvider.a(context, authority);
                    String canonicalPath;
                    // The canonical path resolves ".." and links so it can be compared with the
                    // root paths. If it cannot be resolved, sharing stops with
                    // IllegalArgumentException.
                    try {
                        canonicalPath = file1.getCanonicalPath();
                    } catch (IOException ex) {
                        throw new IllegalArgumentException("Failed to resolve canonical path for " + file1);
                    }
                    // Keeps the longest root path that prefixes the file, so a nested root beats
                    // its parent. For /data/files/out/a.pdf, /data/files/out wins over
                    // /data/files.
                    Map.Entry match = null;
                    for (Map.Entry candidate : (Set<Map.Entry>) provider.b.entrySet()) {
                        String candidatePath = ((File) candidate.getValue()).getPath();
                        if (canonicalPath.startsWith(candidatePath)
                                && (match == null || candidatePath.length() > ((File) match.getValue()).getPath().length())) {
                            match = candidate;
                        }
                    }
                    // With no matching root, an exception is thrown before the chooser opens, and
                    // the dialog stays open.
                    if (match == null) {
                        throw new IllegalArgumentException(StringConcat.concat("Failed to find configured root that contains ",
                                canonicalPath));
                    }
                    String rootPath = ((File) match.getValue()).getPath();
                    // Drops the separator after the root: root /data/files and file
                    // /data/files/out/a.pdf leave out/a.pdf. A root that already ends in "/" is
                    // cut at its own length.
                    boolean endsWith = rootPath.endsWith("/");
                    int length = rootPath.length();
                    String relative = canonicalPath.substring(!endsWith ? length + 1 : length);
                    // The root name is fully encoded, and the relative path is encoded with "/"
                    // kept, giving e.g. "docs/out/a.pdf".
                    String encoded = Uri.encode((String) match.getKey()) + "/" + Uri.encode(relative, "/");
                    intent.putExtra("android.intent.extra.STREAM",
                            new Uri.Builder().scheme("content").authority(provider.a).encodedPath(encoded).build());
                    fragment.Q(Intent.createChooser(intent, "Share PDF via"));
                    progress.dismiss();
                    return;
                }
            case 2:
                {
                    // open the file in the viewer
                    FragmentHolder holder = (FragmentHolder) target;
                    File file = (File) payload;
                    ProgressDialog progress = (ProgressDialog) dialog;
                    int mode = ProgressDialog.DEFAULT_MODE;
                    Intrinsics.checkNotNullParameter(holder, "$moreListener");
                    Intrinsics.checkNotNullParameter(file, "$file");
                    Intrinsics.checkNotNullParameter(progress, "this$0");
                    t_2 fragment;
                    // The viewer gets the file through the "path" extra.
                    Intent intent = new Intent((fragment = holder.fragment).k(), ActivityView.class);
                    intent.putExtra("path", file.getPath());
                    fragment.Q(intent);
                    progress.dismiss();
                    return;
                }
            default:
                {
                    // submit the entered password
                    Ref.ObjectRef inputText = (Ref.ObjectRef) target;
                    Context context = (Context) payload;
                    ConfirmDialog confirm = (ConfirmDialog) dialog;
                    int mode = ConfirmDialog.DEFAULT_MODE;
                    Intrinsics.checkNotNullParameter(inputText, "$inputText");
                    Intrinsics.checkNotNullParameter(context, "$context");
                    Intrinsics.checkNotNullParameter(confirm, "this$0");
                    // An empty password shows a toast and keeps the dialog open. Otherwise the
                    // text reaches the callback before the dialog is dismissed.
                    if (((CharSequence) inputText.element).length() == 0) {
                        Toast.makeText(context, R.string.enter_password, 0).show();
                    } else {
                        ((PasswordCallback) confirm.callback).onPasswordEntered((String) inputText.element);
                        confirm.dismiss();
                    }
                    return;
                }
        }
    }
}
