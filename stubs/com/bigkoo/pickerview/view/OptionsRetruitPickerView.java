// Stand-in for the app's OptionsRetruitPickerView (an Android-PickerView addition for the recruit screens): a list picker whose later wheels follow the earlier ones.
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public class OptionsRetruitPickerView<T> extends OptionsPickerView<T> {
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    public OptionsRetruitPickerView(PickerOptions options) {
        super(options);
    }

    /** Linked wheels: the second lists the first's children, the third the second's; null lists leave a wheel out. */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        setColumn(0, options1Items, mPickerOptions.option1);
        linkColumns(mPickerOptions.option2, mPickerOptions.option3);
    }

    private void linkColumns(int option2, int option3) {
        int o1 = selected(0);
        setColumn(1, options2Items == null || o1 >= options2Items.size() ? null : options2Items.get(o1), option2);
        int o2 = selected(1);
        List<List<T>> third = options3Items == null || o1 >= options3Items.size() ? null : options3Items.get(o1);
        setColumn(2, third == null || o2 >= third.size() ? null : third.get(o2), option3);
    }

    @Override
    protected void onWheel() {
        linkColumns(selected(1), selected(2));
        super.onWheel();
    }
}
