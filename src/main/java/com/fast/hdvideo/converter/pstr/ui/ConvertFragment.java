/*
 * Runs the converting step. It inflates its layout, asks the application component to inject its
 * ffmpeg field, and fills a grid with the second half of AppCache.apps when that cache exists. Its
 * o() override calls loadFfmpeg. onNext passes this fragment to DialogUtils.showConfirmDialog.
 * executeCommand runs a command array through ffmpeg: a non-cancelable progress dialog is opened
 * in one callback and dismissed in another.
 */
package com.fast.hdvideo.converter.pstr.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fast.hdvideo.converter.materialstepper.StepFragment;
import com.fast.hdvideo.converter.pstr.FastVideoConverterApp;
import com.fast.hdvideo.converter.pstr.adapter.AppListAdapter;
import com.fast.hdvideo.converter.pstr.data.AppCache;
import com.fast.hdvideo.converter.pstr.utils.AppItem;
import com.fast.hdvideo.converter.pstr.utils.DialogUtils;
import com.github.hiteshsondhi88.libffmpeg.k;
import com.ikm.all.video.converter.R;

import java.util.ArrayList;

public class ConvertFragment extends StepFragment {
    /**
     * Assigned only from outside this class, by ConvertFragmentMembersInjector, so it stays null
     * until injection has run.
     */
    com.github.hiteshsondhi88.libffmpeg.e ffmpeg;
    ProgressDialog progressDialog;
    private RecyclerView moreAppsRecycler;
    private AppListAdapter moreAppsAdapter;
    ArrayList<AppItem> moreApps;

    /**
     * The same error dialog appears whether the listener's a() is called or the call throws a.b_2.
     */
    private void loadFfmpeg() {
        try {
            ffmpeg.a(new k() {
                @Override
                public void a() {
                    DialogUtils.showFfmpegError(ConvertFragment.this.g());
                }

            });
        } catch (com.github.hiteshsondhi88.libffmpeg.a.b_2 e) {
            DialogUtils.showFfmpegError(g());
        }
    }

    @Override
    public String getStepName() {
        return "File name";
    }

    @Override
    public boolean isOptional() {
        return false;
    }

    @Override
    public void onNext() {
        DialogUtils.showConfirmDialog(g(), this);
    }


    @Override
    public boolean canContinue() {
        // Returns true on every call, unlike ExtensionFragment, which gates on a selection.
        return true;
    }

    @Override
    public String getErrorText() {
        return "<b>You must click!</b> <small>this is the condition!</small>";
    }

    @Override
    public String getOptionalText() {
        return "You can skip";
    }


    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_convert, container, false);
        ((FastVideoConverterApp) g().getApplication()).getComponent().inject(this);

        // Shows the second half of the cached app list.
        if (AppCache.apps != null) {
            moreApps = new ArrayList<AppItem>();
            for (int i = 0; i < AppCache.apps.size(); i++) {
                // Integer division sets the split. With 5 cached apps, 5 / 2 is 2, so indices 2, 3
                // and 4 land here while MainActivity shows 0 and 1. An odd count gives the extra
                // item to this half.
                if (i >= AppCache.apps.size() / 2)
                    moreApps.add(AppCache.apps.get(i));
            }

            moreAppsRecycler = (RecyclerView) view.findViewById(R.id.more_app_recycler);
            moreAppsRecycler.setHasFixedSize(true);
            // Uses the same grid_column_count resource as the other app and video grids.
            moreAppsRecycler.setLayoutManager(new GridLayoutManager(g(), h().getInteger(R.integer.grid_column_count)));
            moreAppsAdapter = new AppListAdapter(moreApps, g());
            moreAppsRecycler.setAdapter(moreAppsAdapter);
        }
        return view;
    }

    /**
     * cmd must hold at least one element, because the success callback reads its last entry as the
     * output path. For {"-i", "in.avi", "out.mp4"}, the saved path shown is out.mp4.
     */
    public void executeCommand(final String[] cmd) {
        try {
            ffmpeg.a(cmd, new com.github.hiteshsondhi88.libffmpeg.d() {
                @Override
                public void a(String message) {
                    // The output file is the last argument of the command.
                    String outputPath = cmd[cmd.length - 1];
                    DialogUtils.showOutputSaved(ConvertFragment.this.g(), outputPath);
                }

                @Override
                public void b(String message) {
                    DialogUtils.showConvertError(ConvertFragment.this.g());
                }

                @Override
                public void b() {
                    // progressDialog is only created in b_(), so this relies on b_() having run
                    // first for the same command.
                    progressDialog.dismiss();
                }

                @Override
                public void c(String message) {
                }

                @Override
                public void b_() {
                    progressDialog = new ProgressDialog(ConvertFragment.this.g());
                    progressDialog.setMessage(ConvertFragment.this.g().getResources().getText(R.string.converting));
                    // Not cancelable, so it stays up until the b() callback dismisses it.
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                }
            });
        } catch (com.github.hiteshsondhi88.libffmpeg.a.a_2 e) {

        }
    }


    @Override
    public void o()
    {
        super.o();
        loadFfmpeg();
    }
}
