// Stand-in for Android-PickerView's OptionsPickerView: up to three wheels of items; the confirmed indexes go to the select listener.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker[] pickers = new NumberPicker[3];

    public OptionsPickerView(PickerOptions options) {
        super(options);
        for (int i = 0; i < pickers.length; i++) {
            pickers[i] = addWheel(null);
            pickers[i].setVisibility(View.GONE);
            pickers[i].setOnValueChangedListener((picker, oldVal, newVal) -> onWheel());
        }
    }

    /** Shows the three lists as independent wheels; a null or empty list hides its wheel. */
    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        setColumn(0, options1Items, mPickerOptions.option1);
        setColumn(1, options2Items, mPickerOptions.option2);
        setColumn(2, options3Items, mPickerOptions.option3);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        pickers[0].setValue(option1);
        pickers[1].setValue(option2);
        pickers[2].setValue(option3);
    }

    protected void onWheel() {
        if (mPickerOptions.optionsSelectChangeListener != null) {
            mPickerOptions.optionsSelectChangeListener.onOptionsSelectChanged(
                    pickers[0].getValue(), pickers[1].getValue(), pickers[2].getValue());
        }
    }

    protected int selected(int column) {
        return pickers[column].getValue();
    }

    protected void setColumn(int column, List<?> items, int selected) {
        NumberPicker picker = pickers[column];
        picker.setDisplayedValues(null);
        if (items == null || items.isEmpty()) {
            picker.setMinValue(0);
            picker.setMaxValue(0);
            picker.setVisibility(View.GONE);
            return;
        }
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            // Items show their toString text in this stub, while Android-PickerView shows
            // getPickerViewText for IPickerViewData items and pads Integer items to two digits.
            texts[i] = String.valueOf(items.get(i));
        }
        picker.setMinValue(0);
        picker.setMaxValue(texts.length - 1);
        picker.setDisplayedValues(texts);
        picker.setValue(selected);
        picker.setVisibility(View.VISIBLE);
    }

    @Override
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(selected(0), selected(1), selected(2), clickView);
        }
    }
}
