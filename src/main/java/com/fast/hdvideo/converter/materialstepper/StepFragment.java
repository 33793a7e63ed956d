/*
 * Contract each stepper page fulfils: its name, whether it is optional and its text, a continue
 * check with error text, and an onNext action.
 */
package com.fast.hdvideo.converter.materialstepper;

public abstract class StepFragment extends android.support.v4.a.i {
    public abstract String getStepName();

    public abstract boolean isOptional();

    public abstract void onNext();

    public abstract boolean canContinue();

    public abstract String getErrorText();

    public abstract String getOptionalText();
}
