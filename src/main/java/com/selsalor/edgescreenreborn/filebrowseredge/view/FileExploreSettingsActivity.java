package com.selsalor.edgescreenreborn.filebrowseredge.view;

import com.selsalor.edgescreenreborn.calculatoredgeview.view.CalculatorSettingsActivity;

/**
 * The file edge's settings: its style (text size, corner radius, label, edge and action bar
 * colours), as on the calculator's screen.
 */
public class FileExploreSettingsActivity extends CalculatorSettingsActivity {
}
