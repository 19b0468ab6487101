// Stand-in for PromptLibrary's PromptButton: one button of an alert sheet.
package me.leefeng.promptlibrary;

public class PromptButton {

    private final String text;
    final PromptButtonListener listener;

    public PromptButton(String text, PromptButtonListener listener) {
        this.text = text;
        this.listener = listener;
    }

    public String getText() {
        return text;
    }
}
