/*
 * Base page for three-title trade lists. The request, adapter and layout come from overridable
 * hooks, by default backed by a TradeBusinessHandler built by reflection. refresh runs on every
 * resume: it stores the hook's packet in requestPacket and has the lazily made refresh helper load
 * the first page. The reply with that packet's function id fills the titles and adapter through
 * fillTable, and other replies go to handleOtherEvent. showDetail opens a popup for one row of the
 * stored responsePacket.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.sdk.comm.packet.base.data.ResponseData;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.trade.base.handler.TradeBusinessHandler;
import com.wellebex.winner.application.hsactivity.trade.base.items.BaseTradeAdapter;
import com.wellebex.winner.application.hsactivity.trade.base.items.DetailPopupWindow;
import com.wellebex.winner.application.hsactivity.trade.base.refresh.RefreshHelper;
import com.wellebex.winner.application.page.ClassPageInfo;
import com.wellebex.winner.application.page.PageInfo;
import com.wellebex.winner.application.widget.pulllist.PullToRefreshListView;
import com.wellebex.winner.network.TradeRequestSender;
import com.wellebex.winner.quotecell.StringUtils;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

public class WinnerTradeTablePage extends AbstractTradePage {

    protected PullToRefreshListView listView;
    protected TextView[] titleViews;
    protected List<Integer> columnIds;
    /**
     * Last accepted list reply; showDetail reads rows from it.
     */
    public ResponseData responsePacket;
    protected BaseTradeAdapter adapter;
    protected AdapterView.OnItemClickListener itemClickListener = new TableItemClickListener(this);
    private TradeBusinessHandler handler;
    private RefreshHelper refreshHelper;
    /**
     * Package-private; replaced by each refresh and used to match replies by function id.
     */
    RequestPacket requestPacket;
    private DetailPopupWindow detailPopup;

    private RefreshHelper getRefreshHelper() {
        if(refreshHelper==null){
            refreshHelper=new TableRefreshHelper(this);
        }
        return refreshHelper;
    }

    /**
     * Hook for subclasses; fillTable calls it only when no adapter exists.
     */
    protected BaseTradeAdapter createAdapter() {
        return new BaseTradeAdapter(this);
    }

    /**
     * Hook read by onCreateActivity before any view lookup, so an overriding layout must contain
     * the same view ids.
     */
    protected int getLayoutId() {
        return R.layout.winner_trade_list_activity;
    }

    /**
     * A null packet disables loading; subclasses can check their input here and return null to
     * refuse.
     */
    protected RequestPacket createRequestPacket() {
        return handler != null ? handler.onCreatePacket() : null;
    }

    @Override
    protected void initHandler() {
        PageInfo pageInfo = getPageInfo();
        if (pageInfo instanceof ClassPageInfo) {
            Class<TradeBusinessHandler> handlerClass = TradeBusinessHandler.class;
            Class<?> other = ((ClassPageInfo) pageInfo).getHandlerClass();
            // The handler class must be a TradeBusinessHandler subtype with a public constructor
            // taking AbstractTradePage; any failure leaves handler null and createRequestPacket
            // returns null.
            if (handlerClass.isAssignableFrom(other)) {
                try {
                    Constructor<?> constructor = other
                            .getConstructor(new Class[] {AbstractTradePage.class});
                    handler = (TradeBusinessHandler) constructor.newInstance(new Object[] {this});
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Without a packet, the current table and paging stay as they are.
     */
    protected void refresh() {
        RequestPacket rp = createRequestPacket();
        if (rp != null) {
            this.requestPacket = rp;
            RefreshHelper helper = getRefreshHelper();
            if (helper != null) {
                helper.resetPaging();
                helper.loadFirstPage();
            } else {
                TradeRequestSender.send(rp, this.responseHandler, true);
            }
        }
    }

    public final BaseTradeAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void onCreateActivity(Bundle savedInstanceState) {
        // The layout must hold three title views and the list with these ids, since all of them
        // are looked up right away.
        setContentView(getLayoutId());
        titleViews = new TextView[3];
        titleViews[0] = (TextView) findViewById(R.id.trade_list_title1);
        titleViews[1] = (TextView) findViewById(R.id.trade_list_title2);
        titleViews[2] = (TextView) findViewById(R.id.trade_list_title3);
        listView = (PullToRefreshListView) findViewById(R.id.trade_list);
        listView.setItemClickListener(itemClickListener);
        listView.setRefreshMode(1, true, true);
        listView.setRefreshHelper(getRefreshHelper());
    }

    /**
     * Works like the four-view list version but takes at most six columns and strips spaces from
     * titles. Null only clears columnIds. A negative row count toasts "no titles" and stops. Zero
     * rows toasts "no records" and drops the adapter.
     */
    protected void fillTable(ResponseData response) {
        // Six columns, two per title view, fill all three views.
        int pageSize = 6;
        if (columnIds == null) {
            columnIds = new ArrayList<Integer>(pageSize);
        } else {
            columnIds.clear();
        }
        if (response != null) {
            if (response.getRowCount() < 0) {
                StringUtils.showToast("无标题");
                return;
            }

            int[] fields = response.getFieldIds();
            if (fields != null) {
                List<String> titles = new ArrayList<String>(pageSize);
                for (int i = 0; i < fields.length; i++) {
                    String title = response.getFieldName(fields[i]);
                    if (title != null) {
                        titles.add(title.trim());
                        columnIds.add(fields[i]);
                        if (titles.size() >= pageSize)
                            break;
                    }
                }
                int size = titles.size();
                String sep = "/";
                // Titles are shown in pairs; a long pair puts its second title on a new line
                for (int i = 0; i + 1 < size; i += 2) {
                    int l1 = titles.get(i).length();
                    int l2 = titles.get(i + 1).length();
                    // Example: titles of lengths 3 and 4 give 7 > 6, so every pair is joined with
                    // "/\n".
                    if (l1 + l2 > 6) {
                        sep = "/\n";
                        break;
                    }
                }
                size = titles.size();
                for (int i = 0; i < size; i += 2) {
                    // Every space inside a title is removed, not only the ends that trim already
                    // cut.
                    String t = titles.get(i).replaceAll(" ", "");
                    if (i + 1 < size) {
                        t += sep + titles.get(i + 1).replaceAll(" ", "");
                    }
                    titleViews[i / 2].setVisibility(View.VISIBLE);
                    titleViews[i / 2].setText(t);
                }
                // With 3 titles, (3+1)/2 = 2, so only view 2 is hidden.
                for (int i = (titles.size() + 1) / 2; i < titleViews.length; i++) {
                    titleViews[i].setVisibility(View.GONE);
                }
                for (TextView titleView : titleViews) {
                    String str=titleView.getText().toString();
                    // A slash at the end, or just before one final character, is cut off with what
                    // follows, so "Price/" or "Price/\n" from an empty second title becomes
                    // "Price".
                    if(str.indexOf("/")>=0&&(str.length()-1==str.indexOf("/")||str.length()-2==str.indexOf("/"))){
                        if(!StringUtils.isBlank(str)){
                            titleView.setText(str.substring(0, str.indexOf("/")));
                        }
                    }
                }
            } else {
                StringUtils.showToast("标题信息返回异常");
            }
            // createAdapter lets subclasses choose the adapter; it is attached once and kept until
            // an empty reply drops it.
            if (adapter == null) {
                adapter = createAdapter();
                listView.setListAdapter(adapter);
            }
            if (response.getRowCount() == 0) {
                StringUtils.showToast("无记录");
                adapter = null;
                listView.setListAdapter((ListAdapter) null);
            } else {
                adapter.fillData(response, columnIds);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onPacketReceived(final ResponseMessage obj) {
        // Replies are matched by the function id of the last request; before any request, every
        // reply goes to handleOtherEvent.
        if (requestPacket != null && obj.getFunctionId() == requestPacket.getFunctionId()) {
            responsePacket = new ResponseData(obj.getContent());
            // A negative error number shows the server's message and keeps the current table.
            if (responsePacket != null&&!TextUtils.isEmpty(responsePacket.getErrorNo())&&Integer.valueOf(responsePacket.getErrorNo())<0) {
                StringUtils.showToast(responsePacket.getErrorMessage());
            } else {
                refreshHelper.setResponse(responsePacket);
                fillTable(responsePacket);
            }
            // Ends the pull state for both success and error.
            listView.onRefreshComplete();
        } else {
            handleOtherEvent(obj);
        }
    }

    /**
     * Overridable; by default forwards to the handler when one exists.
     */
    protected void handleOtherEvent(ResponseMessage obj) {
        if (handler != null) {
            handler.handleOtherEvent(obj);
        }
    }

    protected final void showDetail(int index) {
        ResponseData packet = this.responsePacket;
        if (adapter == null || packet == null)
            return;
        // The popup is made once and reused.
        if (detailPopup == null) {
            detailPopup = new DetailPopupWindow(this);
            detailPopup.setFocusable(true);
            detailPopup.setOutsideTouchable(false);
        }
        // findPosition maps the list index to a row of responsePacket; a negative result shows
        // nothing.
        int realIndex = adapter.findPosition(index);
        if (realIndex >= 0) {
            // Without a page title the popup is reset instead of titled; otherwise its title is
            // the page title plus "详情" (details).
            if (TextUtils.isEmpty(getPageTitle())) {
                detailPopup.reset();
            } else {
                detailPopup.setTitle(getPageTitle() + "详情");
            }
            detailPopup.bindRow(packet, realIndex);
            detailPopup.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }
    }

    public final ResponseData getResponseItem(int index) {
        return adapter == null ? null : (ResponseData) adapter.getItem(index);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the list from the first page on every resume.
        refresh();
    }
    
}
