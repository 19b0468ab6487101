/*
 * Feeds an Android list with one text row per reward rule, each row built from four TextViews that
 * together read as a threshold and the reward for reaching it. The caller passes the rule list and
 * two integer codes. rewardType picks the label and the unit after the threshold, and sendType
 * picks the unit after the reward. getCount sizes the list from the rule list, and getView reuses
 * rows through a holder stored on each row's tag. It then fills each row according to its
 * position, since the first, middle and last rows differ in label or trailing separator.
 */
package io.dcloud.H591BDE87.adapter.proxy.shopkeeper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.proxy.shopkeeper.StoreJoinRewardBean;
import io.dcloud.H591BDE87.utils.MoneyUtils;

import java.util.List;

/**
 * Apart from the list, its only state is the two codes fixed at construction, so every row of one
 * adapter uses the same label family and the same reward unit.
 */
public class RewardRuleAdapter extends BaseAdapter {

    /**
     * Used in getView to inflate new rows, and kept for the adapter's whole life.
     */
    private Context context;
    /**
     * Selects the threshold wording: 1, and any value outside 1 to 6, counts transactions with the
     * "笔" unit, while 2 to 6 put "元" after the threshold. The initial 1 is always replaced, since
     * the only constructor assigns this field.
     */
    private int rewardType = 1;
    /**
     * Selects the reward unit: 2 appends "粒", and every other value, including 1, appends "元".
     */
    private int sendType = 1;
    /**
     * Held by reference, not copied, so later changes the caller makes to this list reach the rows
     * once the adapter is told its data changed. A null list is treated as empty by getCount.
     */
    private List<StoreJoinRewardBean> mDataBeanList;
    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.default_200_200_shape)
            .error(R.mipmap.default_200_200_shape)
            .priority(Priority.HIGH)
            .fitCenter();

    /**
     * None of the arguments is checked here; a null list is tolerated only because getCount guards
     * it.
     */
    public RewardRuleAdapter(Context context, List<StoreJoinRewardBean> dataBeanList, int rewardType, int sendType) {
        this.context = context;
        this.mDataBeanList = dataBeanList;
        this.rewardType = rewardType;
        this.sendType = sendType;
    }

    /**
     * A null list reports zero rows, so the list view never asks getView for a row, and the
     * unguarded mDataBeanList.get there is not reached in that case.
     */
    @Override
    public int getCount() {
        if (null != mDataBeanList) {
            return mDataBeanList.size();
        } else {
            return 0;
        }
    }

    /**
     * Returns the boxed position rather than the StoreJoinRewardBean, so a caller that wants the
     * rule must read it from the list by the same index.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    /**
     * Row ids are plain positions, so they are not stable when rules are inserted or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Builds or recycles a row, then writes all four TextViews in every branch; without that, a
     * recycled row would keep the previous rule's text. Example: three rules, rewardType 2,
     * sendType 1, first beginScope 100. Row 0 reads 净收益达到, 100元, 奖励, then the formatted reward
     * plus "元;". Row 1 starts with 达到 and ends in "元;", and row 2, the last, ends in "元" with no
     * semicolon.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHold hold = null;
        // A fresh row is inflated without a parent, and its four TextViews are looked up once and
        // kept in a holder on the view's tag, so reuse skips findViewById.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_reward_rule_list, null);
            hold = new ViewHold();
            hold.tv_item = (TextView) convertView.findViewById(R.id.tv_item);
            hold.tv_item1 = (TextView) convertView.findViewById(R.id.tv_item1);
            hold.tv_item2 = (TextView) convertView.findViewById(R.id.tv_item2);
            hold.tv_item3 = (TextView) convertView.findViewById(R.id.tv_item3);
            convertView.setTag(hold);
        } else {
            // Recycled rows are expected to come from this adapter's own inflation, so their tag
            // is cast to ViewHold.
            hold = (ViewHold) convertView.getTag();
        }
        // The threshold is an int joined to its unit as-is, while the reward is a double passed
        // through MoneyUtils.formatDouble before its unit is appended.
        StoreJoinRewardBean dataBean = mDataBeanList.get(position);
        int beginScope = dataBean.getBeginScope();
        dataBean.getEndScope();
        double reward = dataBean.getReward();

        // The first rule shows the full label; later rules use a shorter one
        if (position == 0) {
            // Row 0 always ends in ";", even when it is the only rule, because this branch never
            // compares position with the list size.
            if (rewardType == 1) {
                hold.tv_item.setText("交易笔数达到");
                hold.tv_item1.setText(beginScope + "笔,");
                hold.tv_item2.setText("奖励");
                // The same unit test repeats in every branch: sendType 2 gives "粒" and anything
                // else gives "元", so the final else produces the same text as sendType 1.
                if (sendType == 1) {
                    hold.tv_item3.setText(MoneyUtils.formatDouble(reward) + "元;");
                } else if (sendType == 2) {
                    hold.tv_item3.setText(MoneyUtils.formatDouble(reward) + "粒;");
                } else {
                    hold.tv_item3.setText(MoneyUtils.formatDouble(reward) + "元;");
                }
            } else if (rewardType == 2) {
                hold.tv_item.setText("净收益达到");
                hold.tv_item1.setText(beginScope + "元,");
                hold.tv_item2.setText("奖励");
                if (sendType == 1) {
                    hold.tv_item3.setText(MoneyUtils.formatDouble(reward) + "元;");
                } else if (sendType == 2) {
                    hold.tv_item3.setText(MoneyUtils.formatDouble(reward) + "粒;");
                } else {
                    hold.tv_item3.setText(MoneyUtils.formatDouble(reward) + "元;");
                }
            } else if (rewardType == 3) {
                hold.tv_item.setText("采购量达到");
                hold.tv_item1.setText(beginScope + "元,");
                hold.tv_item2.setText("奖励");
                if (sendType == 1) {
                    hold.tv_item3.setText(MoneyUtils.formatDouble(reward) + "元;");
                } else if (sendType == 2) {
                    hold.tv_item3.setText(MoneyUtils.formatDouble(reward) + "粒;");
                } else {
                    hold.tv_item3.setText(MoneyUtils.formatDouble(reward) + "元;");
                }
            } else if (rewardType == 4) {
                hold.tv_item.setText("GMV达到");
                hold.tv_item1.setText(beginScope + "元,");
                hold.tv_item2.setText("奖励");
                if (sendType == 1) {
                    hold.tv_item3.setText(MoneyUtils.formatDouble(reward) + "元;");
                } else if (sendType == 2) {
                    hold.tv_item3.setText(MoneyUtils.formatDouble(reward) + "粒;");
                } else {
                    hold.tv_item3.setText(MoneyUtils.formatDouble(reward) + "元;");
                }
            } else if (rewardType == 5) {
                hold.tv_item.setText("充值送金额达到");
                hold.tv_item1.setText(beginScope + "元,");
                hold.tv_item2.setText("奖励");
                if (sendType == 1) {
                    hold.tv_item3.setText(MoneyUtils.formatDouble(reward) + "元;");
                } else if (sendType == 2) {
                    hold.tv_item3.setText(MoneyUtils.formatDouble(reward) + "粒;");
                } else {
                    hold.tv_item3.setText(MoneyUtils.formatDouble(reward) + "元;");
                }
            } else if (rewardType == 6) {
                hold.tv_item.setText("现金券金额达到");
                hold.tv_item1.setText(beginScope + "元,");
                hold.tv_item2.setText("奖励");
                if (sendType == 1) {
                    hold.tv_item3.setText(MoneyUtils.formatDouble(reward) + "元;");
                } else if (sendType == 2) {
                    hold.tv_item3.setText(MoneyUtils.formatDouble(reward) + "粒;");
                } else {
                    hold.tv_item3.setText(MoneyUtils.formatDouble(reward) + "元;");
                }
            } else {
                hold.tv_item.setText("交易笔数达到");
                hold.tv_item1.setText(beginScope + "笔,");
                hold.tv_item2.setText("奖励");
                if (sendType == 1) {
                    hold.tv_item3.setText(MoneyUtils.formatDouble(reward) + "元;");
                } else if (sendType == 2) {
                    hold.tv_item3.setText(MoneyUtils.formatDouble(reward) + "粒;");
                } else {
                    hold.tv_item3.setText(MoneyUtils.formatDouble(reward) + "元;");
                }
            }
        } else {
            // The last rule ends without the ";" separator
            if (rewardType == 1) {
                // For types 1 to 3 and the fallback, rows after the first show only 达到 as the
                // label. Types 4 and 6 repeat their full first-row label, and type 5 drops the
                // trailing 达到 from its first-row label.
                hold.tv_item.setText("达到");
                hold.tv_item1.setText(beginScope + "笔,");
                hold.tv_item2.setText("奖励");
                // The last row is the one where position + 1 equals the list size; with three
                // rules that is position 2, and only such a row omits the trailing ";".
                if (position + 1 == mDataBeanList.size()) {
                    if (sendType == 1) {
                        hold.tv_item3.setText(MoneyUtils.formatDouble(reward) + "元");
                    } else if (sendType == 2) {
                        hold.tv_item3.setText(MoneyUtils.formatDouble(reward) + "粒");
                    } else {
                        hold.tv_item3.setText(MoneyUtils.formatDouble(reward) + "元");
                    }
                } else {
                    if (sendType == 1) {
                        hold.tv_item3.setText(MoneyUtils.formatDouble(reward) + "元;");
                    } else if (sendType == 2) {
                        hold.tv_item3.setText(MoneyUtils.formatDouble(reward) + "粒;");
                    } else {
                        hold.tv_item3.setText(MoneyUtils.formatDouble(reward) + "元;");
                    }
                }
            } else if (rewardType == 2) {
                hold.tv_item.setText("达到");
                hold.tv_item1.setText(beginScope + "元,");
                hold.tv_item2.setText("奖励");
                if (position + 1 == mDataBeanList.size()) {
                    if (sendType == 1) {
                        hold.tv_item3.setText(MoneyUtils.formatDouble(reward) + "元");
                    } else if (sendType == 2) {
                        hold.tv_item3.setText(MoneyUtils.formatDouble(reward) + "粒");
                    } else {
                        hold.tv_item3.setText(MoneyUtils.formatDouble(reward) + "元");
                    }
                } else {
                    if (sendType == 1) {
                        hold.tv_item3.setText(MoneyUtils.formatDouble(reward) + "元;");
                    } else if (sendType == 2) {
                        hold.tv_item3.setText(MoneyUtils.formatDouble(reward) + "粒;");
                    } else {
                        hold.tv_item3.setText(MoneyUtils.formatDouble(reward) + "元;");
                    }
                }
            } else if (rewardType == 3) {
                hold.tv_item.setText("达到");
                hold.tv_item1.setText(beginScope + "元,");
                hold.tv_item2.setText("奖励");
                if (position + 1 == mDataBeanList.size()) {
                    if (sendType == 1) {
                        hold.tv_item3.setText(MoneyUtils.formatDouble(reward) + "元");
                    } else if (sendType == 2) {
                        hold.tv_item3.setText(MoneyUtils.formatDouble(reward) + "粒");
                    } else {
                        hold.tv_item3.setText(MoneyUtils.formatDouble(reward) + "元");
                    }
                } else {
                    if (sendType == 1) {
                        hold.tv_item3.setText(MoneyUtils.formatDouble(reward) + "元;");
                    } else if (sendType == 2) {
                        hold.tv_item3.setText(MoneyUtils.formatDouble(reward) + "粒;");
                    } else {
                        hold.tv_item3.setText(MoneyUtils.formatDouble(reward) + "元;");
                    }
                }
            } else if (rewardType == 4) {
                hold.tv_item.setText("GMV达到");
                hold.tv_item1.setText(beginScope + "元,");
                hold.tv_item2.setText("奖励");
                if (position + 1 == mDataBeanList.size()) {
                    if (sendType == 1) {
                        hold.tv_item3.setText(MoneyUtils.formatDouble(reward) + "元");
                    } else if (sendType == 2) {
                        hold.tv_item3.setText(MoneyUtils.formatDouble(reward) + "粒");
                    } else {
                        hold.tv_item3.setText(MoneyUtils.formatDouble(reward) + "元");
                    }
                } else {
                    if (sendType == 1) {
                        hold.tv_item3.setText(MoneyUtils.formatDouble(reward) + "元;");
                    } else if (sendType == 2) {
                        hold.tv_item3.setText(MoneyUtils.formatDouble(reward) + "粒;");
                    } else {
                        hold.tv_item3.setText(MoneyUtils.formatDouble(reward) + "元;");
                    }
                }
            } else if (rewardType == 5) {
                // Type 5 applies the same last-row test as the other types; only its label differs
                // from the first row.
                hold.tv_item.setText("充值送金额");
                hold.tv_item1.setText(beginScope + "元,");
                hold.tv_item2.setText("奖励");
                if (position + 1 == mDataBeanList.size()) {
                    if (sendType == 1) {
                        hold.tv_item3.setText(MoneyUtils.formatDouble(reward) + "元");
                    } else if (sendType == 2) {
                        hold.tv_item3.setText(MoneyUtils.formatDouble(reward) + "粒");
                    } else {
                        hold.tv_item3.setText(MoneyUtils.formatDouble(reward) + "元");
                    }
                } else {
                    if (sendType == 1) {
                        hold.tv_item3.setText(MoneyUtils.formatDouble(reward) + "元;");
                    } else if (sendType == 2) {
                        hold.tv_item3.setText(MoneyUtils.formatDouble(reward) + "粒;");
                    } else {
                        hold.tv_item3.setText(MoneyUtils.formatDouble(reward) + "元;");
                    }
                }
            } else if (rewardType == 6) {
                hold.tv_item.setText("现金券金额达到");
                hold.tv_item1.setText(beginScope + "元,");
                hold.tv_item2.setText("奖励");
                if (position + 1 == mDataBeanList.size()) {
                    if (sendType == 1) {
                        hold.tv_item3.setText(MoneyUtils.formatDouble(reward) + "元");
                    } else if (sendType == 2) {
                        hold.tv_item3.setText(MoneyUtils.formatDouble(reward) + "粒");
                    } else {
                        hold.tv_item3.setText(MoneyUtils.formatDouble(reward) + "元");
                    }
                } else {
                    if (sendType == 1) {
                        hold.tv_item3.setText(MoneyUtils.formatDouble(reward) + "元;");
                    } else if (sendType == 2) {
                        hold.tv_item3.setText(MoneyUtils.formatDouble(reward) + "粒;");
                    } else {
                        hold.tv_item3.setText(MoneyUtils.formatDouble(reward) + "元;");
                    }
                }
            } else {
                // Unknown rewardType values mirror type 1 on later rows too, putting "笔" after the
                // threshold.
                hold.tv_item.setText("达到");
                hold.tv_item1.setText(beginScope + "笔,");
                hold.tv_item2.setText("奖励");
                if (position + 1 == mDataBeanList.size()) {
                    if (sendType == 1) {
                        hold.tv_item3.setText(MoneyUtils.formatDouble(reward) + "元");
                    } else if (sendType == 2) {
                        hold.tv_item3.setText(MoneyUtils.formatDouble(reward) + "粒");
                    } else {
                        hold.tv_item3.setText(MoneyUtils.formatDouble(reward) + "元");
                    }
                } else {
                    if (sendType == 1) {
                        hold.tv_item3.setText(MoneyUtils.formatDouble(reward) + "元;");
                    } else if (sendType == 2) {
                        hold.tv_item3.setText(MoneyUtils.formatDouble(reward) + "粒;");
                    } else {
                        hold.tv_item3.setText(MoneyUtils.formatDouble(reward) + "元;");
                    }
                }
            }

        }
        // The returned view is the recycled or newly inflated row, now filled for this position.
        return convertView;
    }

    /**
     * Caches the four TextViews of item_reward_rule_list: the label, the threshold with its unit,
     * the fixed word 奖励, and the reward with its unit.
     */
    private static class ViewHold {
        private TextView tv_item;
        private TextView tv_item1;
        private TextView tv_item2;
        private TextView tv_item3;
    }
}
