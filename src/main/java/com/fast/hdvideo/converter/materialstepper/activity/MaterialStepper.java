/*
 * Shows a sequence of pages in one container, one at a time. A subclass registers pages with
 * addStep and sets options before this class's onCreate body runs, because onCreate reads the
 * elevation, grey-text and toolbar flags and shows the first page at once. Each click on the next
 * button asks the current page whether it may continue. If not, its error text is shown as a
 * toast; otherwise the page's onNext runs and the stepper moves on. The title, optional
 * description and button label are refreshed for each page, and the current index survives
 * recreation through the saved state bundle.
 */
package com.fast.hdvideo.converter.materialstepper.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.fast.hdvideo.converter.materialstepper.StepFragment;
import com.ikm.all.video.converter.R;

import java.util.ArrayList;

public class MaterialStepper extends android.support.v7.a.d implements View.OnClickListener {
    /**
     * Must hold at least one page before onCreate, since showStep reads steps.get(current) there
     * and an empty list would throw.
     */
    private final ArrayList<StepFragment> steps = new ArrayList<>();
    /**
     * current is an index into steps; stepElevation is applied to the container only once, in
     * onCreate.
     */
    private int current, stepElevation;
    private boolean titleEnabled = true, toolbarElevationEnabled = true, titleGrey, descriptionGrey;
    private String doneText = "Done";
    private TextView title, description, next;

    public void addStep(StepFragment step) {
        steps.add(step);
    }

    public void setCurrentStepXmlResourceElevation(int elevation) {
        stepElevation = elevation;
    }

    public void setCurrentStepTitleEnabled(boolean enabled) {
        titleEnabled = enabled;
    }

    public void setDoneText(String text) {
        doneText = text;
    }

    public void setToolbarElevationEnabled(boolean enabled) {
        toolbarElevationEnabled = enabled;
    }

    public void setTitleTextGreyVisible() {
        titleGrey = true;
    }

    public void setDescriptionTextGreyVisible() {
        descriptionGrey = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.material_stepper);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        a(toolbar);
        ViewCompat.setElevation(toolbar, toolbarElevationEnabled ? 8 : 0);
        ViewCompat.setElevation(findViewById(R.id.step_container), stepElevation);
        title = (TextView) findViewById(R.id.step_title);
        description = (TextView) findViewById(R.id.step_description);
        if (titleGrey) title.setTextColor(Color.GRAY);
        if (descriptionGrey) description.setTextColor(Color.GRAY);
        next = (TextView) findViewById(R.id.step_next);
        next.setOnClickListener(this);
        if (savedInstanceState != null) {
            // The FragmentManager has restored the shown step with its state.
            current = savedInstanceState.getInt("current_step");
            // Replaces the freshly added page at this index with the instance the FragmentManager
            // restored, so clicks reach the fragment actually on screen; pages must be re-added in
            // the same order for the index to match.
            steps.set(current, (StepFragment) getSupportFragmentManager().findFragmentById(R.id.step_container));
        }
        // Only a fresh start commits a replace transaction; after a restore the container already
        // holds the page.
        showStep(savedInstanceState == null);
    }

    private void showStep(boolean attach) {
        StepFragment step = steps.get(current);
        if (attach) getSupportFragmentManager().beginTransaction().replace(R.id.step_container, step).commit();
        title.setText(step.getStepName());
        description.setText(step.isOptional() ? step.getOptionalText() : "");
        if (titleEnabled) getSupportActionBar().setTitle(step.getStepName());
        // Example: with three pages, index 2 shows doneText and indexes 0 and 1 show Next.
        next.setText(current == steps.size() - 1 ? doneText : "Next");
    }

    @Override
    public void onClick(View v) {
        StepFragment step = steps.get(current);
        if (!step.canContinue()) {
            // The error text is parsed as HTML, so tags in it are rendered rather than shown
            // literally.
            Toast.makeText(this, Html.fromHtml(step.getErrorText()), Toast.LENGTH_SHORT).show();
            return;
        }
        step.onNext();
        // On the last page onNext still runs but the index stays put, so each further click calls
        // it again.
        if (current < steps.size() - 1) {
            current++;
            showStep(true);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("current_step", current);
    }
}
