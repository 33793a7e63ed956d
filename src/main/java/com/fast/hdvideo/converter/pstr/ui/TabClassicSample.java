/*
 * Configures the stepper and adds two steps in order, ExtensionFragment then ConvertFragment, all
 * before super.onCreate runs.
 */
package com.fast.hdvideo.converter.pstr.ui;

import android.os.Bundle;

import com.fast.hdvideo.converter.materialstepper.activity.MaterialStepper;

public class TabClassicSample extends MaterialStepper {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setCurrentStepXmlResourceElevation(1500);
        setCurrentStepTitleEnabled(false);
        setDoneText("Video Converter");
        setToolbarElevationEnabled(false);
        setTitleTextGreyVisible();
        setDescriptionTextGreyVisible();
        addStep(new ExtensionFragment());
        addStep(new ConvertFragment());
        super.onCreate(savedInstanceState);
    }
}
