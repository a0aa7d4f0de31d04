/*
 * Base for home fragments: holds a title and icon id, shows long toasts, and drives a progress
 * overlay found in the host activity's layout under progressbarll. The overlay's tag stores the
 * isBack flag as text, and closing resets it to "false", so isProgressBarClose tells whether the
 * open overlay may be dismissed with back. Each overlay method does nothing, or returns false,
 * when the fragment has no activity or it is finishing, and subclasses supply onBack.
 */
package com.v380.main.ui;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnoto.vaa8.R;

public abstract class HomeBaseFragment extends Fragment {

    private String title;// 标题名称
    private int iconId;// 小图标Id

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    protected void showLongToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
    }

    protected void showLongToast(int rid) {
        Toast.makeText(getActivity(), getString(rid), Toast.LENGTH_LONG).show();
    }


    protected void openProgressBar(int title, boolean isBack) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            View progressbarll = getActivity().findViewById(R.id.progressbarll);
            progressbarll.setVisibility(View.VISIBLE);
            // String.valueOf turns true into "true", the exact text isProgressBarClose compares
            // against.
            progressbarll.setTag(String.valueOf(isBack));
            TextView progressBarTitle = (TextView) progressbarll
                    .findViewById(R.id.progressBarTitle);
            progressBarTitle.setText(getString(title));
        }
    }

    protected void closeProgressBar() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            View progressbarll = getActivity().findViewById(R.id.progressbarll);
            progressbarll.setTag("false");
            progressbarll.setVisibility(View.GONE);
            TextView progressBarTitle = (TextView) progressbarll
                    .findViewById(R.id.progressBarTitle);
            progressBarTitle.setText("");
        }
    }

    protected boolean isProgressBarClose() {
        boolean result = false;
        if (getActivity() != null && !getActivity().isFinishing()) {
            View progressbarll = getActivity().findViewById(R.id.progressbarll);
            // Only a tag equal to "true" gives true; a null or other tag gives false.
            result = "true".equals(progressbarll.getTag());
        }
        return result;
    }

    protected boolean isProgressBarShow() {
        boolean result = false;
        if (getActivity() != null && !getActivity().isFinishing()) {
            View progressbarll = getActivity().findViewById(R.id.progressbarll);
            result = progressbarll.getVisibility() == View.VISIBLE;
        }
        return result;
    }

    public abstract boolean onBack();
}
