// Stand-in for PromptLibrary's PromptButtonListener: the button of an alert sheet that was pressed.
package me.leefeng.promptlibrary;

public interface PromptButtonListener {

    void onClick(PromptButton button);
}
