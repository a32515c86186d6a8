/*
 * Shows a trade list with up to four paired-column title views, fed by a TableListHandler built by
 * reflection from the page info. On each resume the handler's packet becomes requestPacket, and
 * the lazily made TableRefreshCallback loads the first page. Replies with the handler's list
 * function id go through fillTable, which turns up to eight field names into paired titles and
 * fills the adapter. Other replies go to the handler. requestPacket and columnIds are shared with
 * the refresh callback and the adapter.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.sdk.comm.packet.base.data.ResponseData;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.trade.base.handler.TableListHandler;
import com.wellebex.winner.application.hsactivity.trade.base.items.TableListAdapter;
import com.wellebex.winner.application.hsactivity.trade.base.refresh.RefreshHelper;
import com.wellebex.winner.application.page.ClassPageInfo;
import com.wellebex.winner.application.page.PageInfo;
import com.wellebex.winner.application.widget.pulllist.PullToRefreshListView;
import com.wellebex.winner.network.TradeRequestSender;
import com.wellebex.winner.quotecell.StringUtils;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

public class WinnerTradeTableListPage extends AbstractTradePage {

    protected PullToRefreshListView listView;
    protected TextView[] titleViews;
    /**
     * Maximum number of columns taken from a reply; two share each title view, so eight fill all
     * four views.
     */
    protected int pageSize = 8;
    protected List<Integer> columnIds;
    protected ResponseData responsePacket;
    /**
     * -1 means no initial position is passed to a newly made adapter.
     */
    private int initialPosition = -1;
    protected AdapterView.OnItemClickListener itemClickListener = new ListItemClickListener(this);
    private TableListHandler handler;
    private RefreshHelper refreshHelper;
    /**
     * Package-private so TableRefreshCallback can add paging parameters and resend it.
     */
    RequestPacket requestPacket;
    protected TableListAdapter adapter;

    /**
     * Created once and reused; onCreateActivity attaches it to the list, and onPacketReceived
     * expects it to exist.
     */
    private RefreshHelper getRefreshHelper() {
        if(refreshHelper==null){
            refreshHelper=new TableRefreshCallback(this);
        }
        return refreshHelper;
    }

    @Override
    protected final void initHandler() {
        PageInfo pageInfo = getPageInfo();
        if (pageInfo instanceof ClassPageInfo) {
            Class<TableListHandler> handlerClass = TableListHandler.class;
            Class<?> other = ((ClassPageInfo) pageInfo).getHandlerClass();
            // Only a TableListHandler subtype with a public constructor taking AbstractTradePage
            // is built; any failure leaves handler null, and then every reply is ignored.
            if (handlerClass.isAssignableFrom(other)) {
                try {
                    Constructor<?> constructor = other
                            .getConstructor(new Class[] {AbstractTradePage.class});
                    handler = (TableListHandler) constructor.newInstance(new Object[] {this});
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public final void onCreateActivity(Bundle savedInstanceState) {
        setContentView(R.layout.winner_trade_list_forth_activity);
        titleViews = new TextView[4];
        titleViews[0] = (TextView) findViewById(R.id.trade_list_title1);
        titleViews[1] = (TextView) findViewById(R.id.trade_list_title2);
        titleViews[2] = (TextView) findViewById(R.id.trade_list_title3);
        titleViews[3] = (TextView) findViewById(R.id.trade_list_title4);
        listView = (PullToRefreshListView) findViewById(R.id.trade_list);
        listView.setItemClickListener(itemClickListener);
        listView.setRefreshMode(1, true, true);
        listView.setRefreshHelper(getRefreshHelper());
    }

    /**
     * A null response only clears columnIds. A negative row count toasts "no titles" and stops.
     * Zero rows toasts "no records" and drops the adapter, so the next reply makes a fresh one.
     */
    protected final void fillTable(ResponseData response) {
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
                // Fields with no name are skipped, so columnIds holds only titled columns, in
                // field order, capped at pageSize.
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
                    // One pair over six characters switches every pair to the line-break
                    // separator; for example, titles of lengths 4 and 3 give 7 > 6.
                    if (l1 + l2 > 6) {
                        sep = "/\n";
                        break;
                    }
                }
                size = titles.size();
                // Titles i and i+1 share view i/2; with 5 titles, views 0 and 1 get pairs and view
                // 2 gets the lone fifth title.
                for (int i = 0; i < size; i += 2) {
                    String t = titles.get(i);
                    if (i + 1 < size) {
                        t += sep + titles.get(i + 1);
                    }
                    titleViews[i / 2].setVisibility(View.VISIBLE);
                    titleViews[i / 2].setText(t);
                }
                // Views past the used ones are hidden; 5 titles give (5+1)/2 = 3, so only view 3
                // is hidden.
                for (int i = (titles.size() + 1) / 2; i < titleViews.length; i++) {
                    titleViews[i].setVisibility(View.GONE);
                }
                // A slash in the last or second-to-last position is cut off with what follows, so
                // "Price/" or "Price/\n" left by an empty second title becomes "Price".
                for (TextView titleView : titleViews) {
                    String str=titleView.getText().toString();
                    if(str.length()-1==str.indexOf("/")||str.length()-2==str.indexOf("/")){
                        if(!StringUtils.isBlank(str)&&str.indexOf("/")>=0){
                            titleView.setText(str.substring(0, str.indexOf("/")));
                        }
                    }
                }
            } else {
                StringUtils.showToast("标题信息返回异常");
            }
            // The adapter comes from the handler when it supplies one, otherwise a plain
            // TableListAdapter; it is attached once and kept until an empty reply drops it.
            if (adapter == null) {
                TableListAdapter newOptionAdapter = handler.onCreateOptionAdapter();
                adapter = handler == null || newOptionAdapter == null ? new TableListAdapter(this)
                        : newOptionAdapter;
                if (initialPosition != -1)
                    adapter.setInitialPosition(initialPosition);
                listView.setListAdapter(adapter);
            }
            if (response.getRowCount() == 0) {
                StringUtils.showToast("无记录");
                adapter = null;
                listView.setListAdapter((ListAdapter) null);
            } else {
                // Rows are filled using the same columnIds order as the titles.
                adapter.fillData(response, columnIds);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected final void onPacketReceived(final ResponseMessage obj) {
        if (handler != null) {
            // Only the handler's list function id updates the table; any other reply is passed to
            // the handler.
            if (handler.getListViewFunctionId() == obj.getFunctionId()) {
                responsePacket = new ResponseData(obj.getContent());
                // A negative error number shows the server's message and leaves the table as it
                // was.
                if (responsePacket != null&&!TextUtils.isEmpty(responsePacket.getErrorNo())&&Integer.valueOf(responsePacket.getErrorNo())<0) {
                    StringUtils.showToast(responsePacket.getErrorMessage());
                } else {
                    refreshHelper.setResponse(responsePacket);
                    fillTable(responsePacket);
                }
                // Ends the pull state whether the reply succeeded or failed.
                listView.onRefreshComplete();
            } else if (handler != null) {
                handler.handleOtherEvent(obj);
            }
        }
    }

    protected final void onItemClick(int index) {
        if (handler != null) {
            handler.OnItemClickListener(index);
        }
    }

    /**
     * Null before an adapter exists or after an empty reply dropped it.
     */
    public final ResponseData getItemAt(int index) {
        return adapter == null ? null : (ResponseData) adapter.getItem(index);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume rebuilds the request and restarts paging from the first page; a null packet
        // means nothing is reloaded.
        RequestPacket rp = handler != null ? handler.onCreatePacket() : null;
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
    
    
}
