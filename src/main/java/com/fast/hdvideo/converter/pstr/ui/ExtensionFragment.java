/*
 * Lets the user pick a target format from six tappable labels and records the choice app-wide.
 * Every pick gets the same check: if the source video already has that extension, a toast warns
 * and nothing changes. Otherwise the label text, extSelected and FastVideoConverterApp's
 * extension, with a leading dot, are updated. canContinue returns extSelected, so the step stays
 * blocked until a pick is accepted. The label and flag survive recreation through the "ext" and
 * "is_ext_selected" bundle keys.
 */
package com.fast.hdvideo.converter.pstr.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.fast.hdvideo.converter.materialstepper.StepFragment;
import com.fast.hdvideo.converter.pstr.FastVideoConverterApp;
import com.fast.hdvideo.converter.pstr.utils.MediaUtils;
import com.ikm.all.video.converter.R;

public class ExtensionFragment extends StepFragment implements View.OnClickListener {
    private TextView sourceExt, destinationExt, mp4Text, tgpText, mkvText, aviText, flvText, movText;
    /**
     * Becomes true on the first accepted pick and is never reset here, so a later rejected pick
     * leaves the earlier choice in place.
     */
    private boolean extSelected = false;

    private void selectExtension(String ext) {
        // The source extension is trimmed and compared ignoring case, so for clip.MP4 a tap on mp4
        // only shows the warning.
        if (MediaUtils.getExtension(FastVideoConverterApp.getVideoPath()).trim().equalsIgnoreCase(ext)) {
            Toast.makeText(g().getApplicationContext(), g().getResources().
                    getString(R.string.video_already_in_format_warning), Toast.LENGTH_SHORT).show();
        } else {
            destinationExt.setText(ext);
            extSelected = true;
            // Stored with a dot, so mp4 becomes .mp4, while the label shows it without one.
            FastVideoConverterApp.setExtension("." + ext);
        }
    }

    @Override
    public String getStepName() {
        return "Extension";
    }

    @Override
    public boolean isOptional() {
        return false;
    }

    @Override
    public void onNext() {

    }

    @Override
    public boolean canContinue() {
        return extSelected;
    }

    @Override
    public String getErrorText() {
        return g().getResources().getString(R.string.select_extension_warning);
    }

    @Override
    public String getOptionalText() {
        return "You can skip";
    }


    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.extension_fragment, container, false);
        sourceExt = (TextView) view.findViewById(R.id.source_ext);
        destinationExt = (TextView) view.findViewById(R.id.destination_ext);
        mp4Text = (TextView) view.findViewById(R.id.mp4);
        tgpText = (TextView) view.findViewById(R.id.tgp);
        mkvText = (TextView) view.findViewById(R.id.mkv);
        aviText = (TextView) view.findViewById(R.id.avi);
        flvText = (TextView) view.findViewById(R.id.flv);
        movText = (TextView) view.findViewById(R.id.mov);
        mp4Text.setOnClickListener(this);
        tgpText.setOnClickListener(this);
        mkvText.setOnClickListener(this);
        aviText.setOnClickListener(this);
        flvText.setOnClickListener(this);
        movText.setOnClickListener(this);
        // Shows the text after the last dot of the path, so /x/clip.avi gives avi. With no dot,
        // lastIndexOf is -1 and the whole path is shown.
        sourceExt.setText(FastVideoConverterApp.getVideoPath().substring(FastVideoConverterApp.getVideoPath().lastIndexOf(".") + 1));
        // Restores the label and flag written by e(Bundle); FastVideoConverterApp's extension is
        // not touched here.
        if (savedInstanceState != null) {
            destinationExt.setText(savedInstanceState.getString("ext"));
            extSelected = savedInstanceState.getBoolean("is_ext_selected");
        }
        return view;
    }


    @Override
    public void e(Bundle outState) {
        super.e(outState);
        outState.putString("ext", destinationExt.getText().toString());
        outState.putBoolean("is_ext_selected", extSelected);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mp4:
                selectExtension("mp4");
                break;

            case R.id.tgp:
                // The tgp label maps to 3gp and repeats selectExtension's steps inline with that
                // value.
                if (MediaUtils.getExtension(FastVideoConverterApp.getVideoPath()).trim().equalsIgnoreCase("3gp")) {
                    Toast.makeText(g().getApplicationContext(), g().getResources().
                            getString(R.string.video_already_in_format_warning), Toast.LENGTH_SHORT).show();
                } else {
                    destinationExt.setText("3gp");
                    extSelected = true;
                    FastVideoConverterApp.setExtension(".3gp");
                }
                break;

            case R.id.mkv:
                selectExtension("mkv");
                break;

            case R.id.avi:
                selectExtension("avi");
                break;
            case R.id.flv:
                selectExtension("flv");
                break;
            case R.id.mov:
                selectExtension("mov");
                break;
            default:
                break;
        }
    }
}
