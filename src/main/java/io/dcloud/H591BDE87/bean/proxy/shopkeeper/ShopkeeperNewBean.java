/*
 * Holds reward status with typed values: an account-check flag and message, reward flags, a trade
 * count, cash and convert amounts as doubles, reward settings as int codes, and a list of reward
 * message records. The nested RewardMessageBean describes one reward entry with its amount, dates,
 * payout account and display texts. Fields are independent: no total is derived from the withdrawn
 * and not-withdrawn parts, and no check links accountCheck to accountErrorMsg. Primitives start at
 * 0 or false, while strings and the message list start null until set.
 */
package io.dcloud.H591BDE87.bean.proxy.shopkeeper;

import java.util.List;

public class ShopkeeperNewBean {

    /**
     * Starts false, so an instance that is never filled reads as a failed check; accountErrorMsg
     * is a separate field and stays null unless set.
     */
    private boolean accountCheck;
    /**
     * 账号检测错误文案2.对应页面的错误提示
     */
    private String accountErrorMsg;
    private boolean hasStoreJoinReward;
    private boolean isNew;
    private int tradeNum; //成单量
    private double cashRewardNotWithdrawn;
    private double cashRewardWithdrawn;
    /**
     * A double with no range enforced; nothing here clamps it to a fraction or percentage, so its
     * scale is whatever the setter received.
     */
    private double progress;
    /**
     * Convert amounts here are doubles, whereas ShopkeeperBean stores the same-named values as
     * ints, so copying from this class to that one needs a cast that drops the fraction, e.g. 3.7
     * becomes 3.
     */
    private double convertRewardCount;
    private double convertRewardWithdrawn;
    /**
     * Text, not a number, so any arithmetic on it needs parsing first.
     */
    private String singleRaward;
    /**
     * 1：消费奖励  2.进群奖励
     */
    private int rewardType;
    /**
     * An int code with no listed values; an unset instance reads 0.
     */
    private int rewardMethod;
    /**
     * 封顶奖励
     */
    private int cappedAmount;
    /**
     * sendCycle and sendType are int codes with no checks; both read 0 until set.
     */
    private int sendCycle;
    private int sendType;

    private double cashRewardCount;
    private double convertRewardNotWithdrawn;
    /**
     * Starts null rather than empty, so iterating the list of an instance whose setter was never
     * called throws NullPointerException; the setter stores the given list reference itself, so
     * later changes to that list show through the getter.
     */
    private List<RewardMessageBean> rewardMessage;

    public boolean isAccountCheck() {
        return accountCheck;
    }

    public void setAccountCheck(boolean accountCheck) {
        this.accountCheck = accountCheck;
    }

    public String getAccountErrorMsg() {
        return accountErrorMsg;
    }

    public void setAccountErrorMsg(String accountErrorMsg) {
        this.accountErrorMsg = accountErrorMsg;
    }

    public double getCashRewardWithdrawn() {
        return cashRewardWithdrawn;
    }

    public void setCashRewardWithdrawn(double cashRewardWithdrawn) {
        this.cashRewardWithdrawn = cashRewardWithdrawn;
    }

    public int getCappedAmount() {
        return cappedAmount;
    }

    public void setCappedAmount(int cappedAmount) {
        this.cappedAmount = cappedAmount;
    }

    public int getRewardType() {
        return rewardType;
    }

    public void setRewardType(int rewardType) {
        this.rewardType = rewardType;
    }

    public int getTradeNum() {
        return tradeNum;
    }

    public void setTradeNum(int tradeNum) {
        this.tradeNum = tradeNum;
    }


    public double getConvertRewardCount() {
        return convertRewardCount;
    }

    public void setConvertRewardCount(double convertRewardCount) {
        this.convertRewardCount = convertRewardCount;
    }

    /**
     * Named isIsNew, so JavaBeans introspection derives the property name isNew from it.
     */
    public boolean isIsNew() {
        return isNew;
    }

    public void setIsNew(boolean isNew) {
        this.isNew = isNew;
    }

    public double getConvertRewardWithdrawn() {
        return convertRewardWithdrawn;
    }

    public void setConvertRewardWithdrawn(double convertRewardWithdrawn) {
        this.convertRewardWithdrawn = convertRewardWithdrawn;
    }

    public double getConvertRewardNotWithdrawn() {
        return convertRewardNotWithdrawn;
    }

    public void setConvertRewardNotWithdrawn(double convertRewardNotWithdrawn) {
        this.convertRewardNotWithdrawn = convertRewardNotWithdrawn;
    }

    public String getSingleRaward() {
        return singleRaward;
    }

    public void setSingleRaward(String singleRaward) {
        this.singleRaward = singleRaward;
    }

    public int getSendCycle() {
        return sendCycle;
    }

    public void setSendCycle(int sendCycle) {
        this.sendCycle = sendCycle;
    }

    public boolean isHasStoreJoinReward() {
        return hasStoreJoinReward;
    }

    public void setHasStoreJoinReward(boolean hasStoreJoinReward) {
        this.hasStoreJoinReward = hasStoreJoinReward;
    }

    public int getRewardMethod() {
        return rewardMethod;
    }

    public void setRewardMethod(int rewardMethod) {
        this.rewardMethod = rewardMethod;
    }

    public int getSendType() {
        return sendType;
    }

    public void setSendType(int sendType) {
        this.sendType = sendType;
    }

    public double getProgress() {
        return progress;
    }

    public void setProgress(double progress) {
        this.progress = progress;
    }

    public double getCashRewardNotWithdrawn() {
        return cashRewardNotWithdrawn;
    }

    public void setCashRewardNotWithdrawn(double cashRewardNotWithdrawn) {
        this.cashRewardNotWithdrawn = cashRewardNotWithdrawn;
    }

    public double getCashRewardCount() {
        return cashRewardCount;
    }

    public void setCashRewardCount(double cashRewardCount) {
        this.cashRewardCount = cashRewardCount;
    }

    public List<RewardMessageBean> getRewardMessage() {
        return rewardMessage;
    }

    public void setRewardMessage(List<RewardMessageBean> rewardMessage) {
        this.rewardMessage = rewardMessage;
    }


    /**
     * Static nested class, so it can be created without an enclosing ShopkeeperNewBean; it carries
     * one reward entry, and WithdrawalRecordBean declares ten of its fields with the same names
     * and types.
     */
    public static class RewardMessageBean {

        private int rewardId;
        private int personId;
        private int rewardType;
        private double reward;
        private String createDate;
        private int userId;
        private String alipayAccount;
        private String organId;
        /**
         * The period bounds are free text; nothing parses them or checks that beginODate precedes
         * endODate.
         */
        private String beginODate;
        private String endODate;
        private String alipayRealName;
        private String storeName;
        /**
         * rewardMsg and timeMsg are display texts kept apart from the numeric reward and the date
         * fields, and nothing here builds them from those fields.
         */
        private String rewardMsg;
        private String timeMsg;

        public String getTimeMsg() {
            return timeMsg;
        }

        public void setTimeMsg(String timeMsg) {
            this.timeMsg = timeMsg;
        }

        public int getRewardId() {
            return rewardId;
        }

        public void setRewardId(int rewardId) {
            this.rewardId = rewardId;
        }

        public int getPersonId() {
            return personId;
        }

        public void setPersonId(int personId) {
            this.personId = personId;
        }

        public int getRewardType() {
            return rewardType;
        }

        public void setRewardType(int rewardType) {
            this.rewardType = rewardType;
        }

        public double getReward() {
            return reward;
        }

        public void setReward(double reward) {
            this.reward = reward;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getAlipayAccount() {
            return alipayAccount;
        }

        public void setAlipayAccount(String alipayAccount) {
            this.alipayAccount = alipayAccount;
        }

        public String getOrganId() {
            return organId;
        }

        public void setOrganId(String organId) {
            this.organId = organId;
        }

        public String getBeginODate() {
            return beginODate;
        }

        public void setBeginODate(String beginODate) {
            this.beginODate = beginODate;
        }

        public String getEndODate() {
            return endODate;
        }

        public void setEndODate(String endODate) {
            this.endODate = endODate;
        }

        public String getAlipayRealName() {
            return alipayRealName;
        }

        public void setAlipayRealName(String alipayRealName) {
            this.alipayRealName = alipayRealName;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getRewardMsg() {
            return rewardMsg;
        }

        public void setRewardMsg(String rewardMsg) {
            this.rewardMsg = rewardMsg;
        }
    }
}
