/*
 * Runs the channel screen's four token-bearing requests and reports each to its own pair of
 * methods on one listener. Trade summary, invite count and ranking results are forwarded as
 * received. The totals result first goes through setAdapterDatas. It becomes three ManagerDataInfo
 * rows, each holding a total, the current month's and today's counts, and trend flags that compare
 * them with the previous month and day. Exceptions in every request are reported as failures with
 * code "1002". The requests share only the listener, so their order does not matter.
 */
package com.elranor.jnb.agent.mvp.impl;

import com.elranor.jnb.JnbApp;
import com.elranor.jnb.agent.mvp.listener.IChannelListener;
import com.elranor.jnb.agent.mvp.model.IChannelModel;
import com.elranor.jnb.bean.MgtIvNumInfo;
import com.elranor.jnb.bean.MgtTradeInfo;
import com.elranor.jnb.bean.QdTotalInfo;
import com.elranor.jnb.bean.RankingInfo;
import com.elranor.jnb.client.bean.ManagerDataInfo;
import com.elranor.jnb.publics.net.RequestCallback;
import com.elranor.jnb.publics.net.ResquestManager;

import java.util.ArrayList;
import java.util.List;

public class ChannelImpl implements IChannelModel {
    /**
     * May be null. Each callback and setAdapterDatas check it before use.
     */
    private IChannelListener listener;

    public ChannelImpl(IChannelListener listener) {
        this.listener=listener;
    }

    @Override
    public void requestMgtTrade() {
        // The trade summary goes to the listener's generic requestSuccess and requestFailure, not
        // to methods named after the request.
        ResquestManager.getInstance().iApiServer().requestMgtTrade(JnbApp.getInstance().getUserToken())
                .enqueue(new RequestCallback<MgtTradeInfo>() {
                    @Override
                    protected void onSuccess(MgtTradeInfo data, String msg) {
                        if (listener!=null){
                            listener.requestSuccess(data);
                        }
                    }

                    @Override
                    protected void onFailure(String errorCode, String errorInfo) {
                        if (listener!=null){
                            listener.requestFailure(errorCode,errorInfo);
                        }
                    }

                    @Override
                    protected void onException(Throwable t) {
                        if (listener!=null){
                            listener.requestFailure("1002",t.getMessage());
                        }
                    }
                });
    }

    @Override
    public void requestMgtInvNum() {
        // Loads the invite count. The result goes to requestMgtInvNumSuccess or
        // requestMgtInvNumFailure.
        ResquestManager.getInstance().iApiServer().requestMgtInvNum(JnbApp.getInstance().getUserToken())
                .enqueue(new RequestCallback<MgtIvNumInfo>() {
                    @Override
                    protected void onSuccess(MgtIvNumInfo data, String msg) {
                        if (listener!=null){
                            listener.requestMgtInvNumSuccess(data);
                        }
                    }

                    @Override
                    protected void onFailure(String errorCode, String errorInfo) {
                        if (listener!=null){
                            listener.requestMgtInvNumFailure(errorCode,errorInfo);
                        }
                    }

                    @Override
                    protected void onException(Throwable t) {
                        if (listener!=null){
                            listener.requestMgtInvNumFailure("1002",t.getMessage());
                        }
                    }
                });
    }

    @Override
    public void requestRanking() {
        // The ranking arrives as a list and is passed on as received, with no sorting or trimming
        // here.
        ResquestManager.getInstance().iApiServer().requestRanking(JnbApp.getInstance().getUserToken())
                .enqueue(new RequestCallback<List<RankingInfo>>() {
                    @Override
                    protected void onSuccess(List<RankingInfo> data, String msg) {
                        if (listener!=null){
                            listener.requestRankingSuccess(data);
                        }
                    }

                    @Override
                    protected void onFailure(String errorCode, String errorInfo) {
                        if (listener!=null){
                            listener.requestRankingFailure(errorCode,errorInfo);
                        }
                    }

                    @Override
                    protected void onException(Throwable t) {
                        if (listener!=null){
                            listener.requestRankingFailure("1002",t.getMessage());
                        }
                    }
                });
    }

    @Override
    public void requestSjTotal() {
        // Server failures and exceptions go straight to requestSjTotalFailure. Only success goes
        // through the row builder.
        ResquestManager.getInstance().iApiServer().requestSjTotal(JnbApp.getInstance().getUserToken())
                .enqueue(new RequestCallback<QdTotalInfo>() {
                    @Override
                    protected void onSuccess(QdTotalInfo data, String msg) {
                        // There is no listener check here, because setAdapterDatas does it after
                        // building the rows.
                        setAdapterDatas(data);
                    }

                    @Override
                    protected void onFailure(String errorCode, String errorInfo) {
                        if (listener!=null){
                            listener.requestSjTotalFailure(errorCode,errorInfo);
                        }
                    }

                    @Override
                    protected void onException(Throwable t) {
                        if (listener!=null){
                            listener.requestSjTotalFailure("1002",t.getMessage());
                        }
                    }
                });
    }



    /**
     * Builds exactly three rows, in the fixed order trade, register, activate. Every path adds one
     * row per section, so the list always has three entries.
     */
    private void setAdapterDatas(QdTotalInfo data) {
        List<ManagerDataInfo> datas = new ArrayList<>();
        // A null body gives three rows whose counts are all "0" and whose trend flags are 0.
        if (data == null) {
            setDefaultData(datas, "代理人数");
            setDefaultData(datas, "激活数量");
            setDefaultData(datas, "交易人数");
        } else {
            QdTotalInfo.TradeBean trade = data.getTrade();
            QdTotalInfo.ActivateBean activate = data.getActivate();
            QdTotalInfo.RegisterBean register = data.getRegister();

            // The trade section fills the first row, under the first label.
            if (trade != null) {
                //0持平，1升，2降
                int isMonth = 0;
                int isDay = 0;
                // The trend code is 0 when the two values are equal, 1 when the current value is
                // higher and 2 when it is lower. For example, tradeCurMonth 5 and tradeLastMonth 3
                // give isMonth 1.
                if (trade.getTradeCurMonth() == trade.getTradeLastMonth()) {
                    isMonth = 0;
                } else if (trade.getTradeCurMonth() > trade.getTradeLastMonth()) {
                    isMonth = 1;
                } else {
                    isMonth = 2;
                }
                // The daily trend uses the same codes. For example, tradeToday 2 and
                // tradeYesterday 4 give isDay 2.
                if (trade.getTradeToday() == trade.getTradeYesterday()) {
                    isDay = 0;
                } else if (trade.getTradeToday() > trade.getTradeYesterday()) {
                    isDay = 1;
                } else {
                    isDay = 2;
                }

                // The row shows the total, this month and today as text. The flags passed in are
                // isTotal 0 and the two codes computed above.
                datas.add(managerDataInfo("代理人数", String.valueOf(trade.getTradeTotal()),
                        String.valueOf(trade.getTradeCurMonth()), String.valueOf(trade.getTradeToday()), 0, isMonth, isDay));
            } else {
                setDefaultData(datas, "代理人数");
            }


            // The register section fills the second row and uses the plain getters: curMonth,
            // lastMonth, today, yesterday.
            if (register != null) {
                //0持平，1升，2降
                int isMonth = 0;
                int isDay = 0;
                // If the two months are equal, isMonth stays 0. For example, 7 and 7 give 0, and 7
                // and 9 give 2.
                if (register.getCurMonth() == register.getLastMonth()) {
                    isMonth = 0;
                } else if (register.getCurMonth() > register.getLastMonth()) {
                    isMonth = 1;
                } else {
                    isMonth = 2;
                }
                // The same comparison for today against yesterday sets isDay.
                if (register.getToday() == register.getYesterday()) {
                    isDay = 0;
                } else if (register.getToday() > register.getYesterday()) {
                    isDay = 1;
                } else {
                    isDay = 2;
                }
                datas.add(managerDataInfo("激活数量", String.valueOf(register.getTotal()),
                        String.valueOf(register.getCurMonth()), String.valueOf(register.getToday()), 0, isMonth, isDay));
            } else {
                setDefaultData(datas, "激活数量");
            }


            // The activate section fills the third row, under the last label.
            if (activate != null) {
                //0持平，1升，2降
                int isMonth = 0;
                int isDay = 0;
                // For example, activateCurMonth 4 and activateLastMonth 1 give isMonth 1, and
                // equal values give 0.
                if (activate.getActivateCurMonth() == activate.getActivateLastMonth()) {
                    isMonth = 0;
                } else if (activate.getActivateCurMonth() > activate.getActivateLastMonth()) {
                    isMonth = 1;
                } else {
                    isMonth = 2;
                }
                // For example, activateToday 0 and activateYesterday 3 give isDay 2.
                if (activate.getActivateToday() == activate.getActivateYesterday()) {
                    isDay = 0;
                } else if (activate.getActivateToday() > activate.getActivateYesterday()) {
                    isDay = 1;
                } else {
                    isDay = 2;
                }
                datas.add(managerDataInfo("交易人数", String.valueOf(activate.getActivateTotal()),
                        String.valueOf(activate.getActivateCurMonth()), String.valueOf(activate.getActivateToday()), 0, isMonth, isDay));
            } else {
                setDefaultData(datas, "交易人数");
            }
        }

        // The three rows are delivered together through requestSjTotalSuccess, once all of them
        // are built.
        if (listener!=null){
            listener.requestSjTotalSuccess(datas);
        }
    }



    /**
     * 默认数据
     */
    private void setDefaultData(List<ManagerDataInfo> datas, String name) {
        // Builds a placeholder row with counts "0" and every flag 0, which the view shows as no
        // trend.
        datas.add(managerDataInfo(name, String.valueOf(0), String.valueOf(0), String.valueOf(0), 0, 0, 0));
    }
    /**
     * 创建实体
     */
    private ManagerDataInfo managerDataInfo(String tr, String total,
                                            String monthTotal, String dayTotal, int isTotal, int isMonth, int isDay) {
        // Copies each argument into a new ManagerDataInfo. isMonth and isDay carry the codes 0, 1
        // or 2 computed by setAdapterDatas.
        ManagerDataInfo managerDataInfo = new ManagerDataInfo();
        managerDataInfo.setName(tr);
        managerDataInfo.setTotal(total);
        managerDataInfo.setMonthTotal(monthTotal);
        managerDataInfo.setDayTotal(dayTotal);
        managerDataInfo.setIsTotal(isTotal);
        managerDataInfo.setIsMonth(isMonth);
        managerDataInfo.setIsDay(isDay);
        return managerDataInfo;
    }
}
