/*
 * Loads merchant totals and turns them into exactly four display rows for a generic listener.
 * requestShTotal enqueues a call carrying the user token. On success, setAdapterDatas builds
 * ManagerDataInfo rows in a fixed order and passes the list to requestSuccess. It uses a zero row
 * for a null response or for any null section, so the list always has four entries. Server
 * failures go to requestFailure, and exceptions go there too with code "1002".
 */
package com.elranor.jnb.agent.mvp.impl;

import com.elranor.jnb.JnbApp;
import com.elranor.jnb.agent.mvp.model.IAgentMerchantModel;
import com.elranor.jnb.bean.ShTotalInfo;
import com.elranor.jnb.client.bean.ManagerDataInfo;
import com.elranor.jnb.publics.base.IBaseListener;
import com.elranor.jnb.publics.net.RequestCallback;
import com.elranor.jnb.publics.net.ResquestManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 商户管理
 */
public class AgentMarchantImpl implements IAgentMerchantModel {

    private static final String TAG = AgentMarchantImpl.class.getName();
    /**
     * May be null. Each callback and setAdapterDatas check it before calling it.
     */
    private IBaseListener listener;

    public AgentMarchantImpl(IBaseListener listener) {
        this.listener=listener;
    }

    @Override
    public void requestShTotal() {
        ResquestManager.getInstance().iApiServer().requestShTotal(JnbApp.getInstance().getUserToken())
                .enqueue(new RequestCallback<ShTotalInfo>() {
                    @Override
                    protected void onSuccess(ShTotalInfo data, String msg) {
                        // This path has no null check of its own. The listener check is done at
                        // the end of setAdapterDatas, after the rows are built.
                        setAdapterDatas(data);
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

    /**
     * 设置适配器数据
     */
    private void setAdapterDatas(ShTotalInfo data) {
        // The list gets one row per label in the order shown below. Both branches add exactly four
        // rows, so a view can rely on their positions.
        List<ManagerDataInfo> datas = new ArrayList<>();
        // A null response body still produces four rows, each with all three counts "0". The
        // screen then shows zeros rather than an empty list.
        if (data == null) {
            setDefaultData(datas, "自营用户");
            setDefaultData(datas, "自营管理");
            setDefaultData(datas, "用户拓新");
            setDefaultData(datas, "合计数量");

        } else {
            ShTotalInfo.ZtMapBean ztMap = data.getZtMap();
            ShTotalInfo.ZgMapBean zgMap = data.getZgMap();
            ShTotalInfo.TkMapBean tkMap = data.getTkMap();
            ShTotalInfo.TotalMapBean totalMap = data.getTotalMap();

            if (ztMap!=null){
                // Each count is turned into text with String.valueOf. For example, total 12,
                // curMonth 3 and today 1 give the texts "12", "3" and "1". All three flags are 0,
                // because merchant rows carry no trend.
                datas.add(managerDataInfo("自营用户", String.valueOf(ztMap.getTotal()),
                        String.valueOf(ztMap.getCurMonth()), String.valueOf(ztMap.getToday()), 0, 0, 0));
            }else {
                setDefaultData(datas, "自营用户");
            }
            // The second row reads tkMap and the third reads zgMap. The getters' order above does
            // not decide the row order.
            if (tkMap!=null){
                datas.add(managerDataInfo("自营管理", String.valueOf(tkMap.getTotal()),
                        String.valueOf(tkMap.getCurMonth()), String.valueOf(tkMap.getToday()), 0, 0, 0));
            }else {
                setDefaultData(datas, "自营管理");

            }
            if (zgMap!=null){
                datas.add(managerDataInfo("用户拓新", String.valueOf(zgMap.getTotal()),
                        String.valueOf(zgMap.getCurMonth()), String.valueOf(zgMap.getToday()), 0, 0, 0));
            }else {
                setDefaultData(datas, "用户拓新");

            }
            // The last row shows the server's own totals map. It is not summed from the three rows
            // above.
            if (totalMap!=null){
                datas.add(managerDataInfo("合计数量", String.valueOf(totalMap.getTotal()),
                        String.valueOf(totalMap.getCurMonth()), String.valueOf(totalMap.getToday()), 0, 0, 0));
            }else {

                setDefaultData(datas, "合计数量");
            }
        }

        // The list is delivered only here, after all four rows are built. Without a listener, the
        // work is discarded.
        if (listener!=null){
            listener.requestSuccess(datas);
        }
    }



    /**
     * 默认数据
     */
    private void setDefaultData(List<ManagerDataInfo> datas, String name) {
        // Builds a placeholder row whose counts are the text "0" and whose three flags are 0.
        datas.add(managerDataInfo(name, String.valueOf(0), String.valueOf(0), String.valueOf(0), 0, 0, 0));
    }
    /**
     * 创建实体
     */
    private ManagerDataInfo managerDataInfo(String tr, String total,
                                            String monthTotal, String dayTotal, int isTotal, int isMonth, int isDay) {
        // Copies the arguments into a new ManagerDataInfo. The three int flags are stored as
        // given: the callers here pass 0 for isTotal and a trend code or 0 for isMonth and isDay.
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
