/*
 * Stand-in for MPAndroidChart, which no registry serves (see the README): the description text of
 * a chart (the stand-in charts draw none).
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
