/*
 * Option list page for withdrawing orders. A WithdrawHandler built by reflection supplies the
 * adapter, request packet, submit action and confirmation text, and defaults cover a missing
 * handler. Events passed to handleOtherEvent go to the handler. A reply carrying the handler's
 * withdraw function id also triggers the inherited refresh().
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.winner.application.hsactivity.trade.base.handler.WithdrawHandler;
import com.wellebex.winner.application.hsactivity.trade.base.items.OptionAdapter;
import com.wellebex.winner.application.hsactivity.trade.base.items.WithdrawAdapter;
import com.wellebex.winner.application.page.ClassPageInfo;
import com.wellebex.winner.application.page.PageInfo;

import java.lang.reflect.Constructor;

public class WinnerTradeWithdrawPage extends AbstractTradeOptionActivity {

    private WithdrawHandler handler;

    @Override
    protected final OptionAdapter createAdapter() {
        // Uses the handler's adapter when it returns one, otherwise a WithdrawAdapter.
        return handler != null && (handler.onCreateOptionAdapter() != null) ? handler
                .onCreateOptionAdapter() : new WithdrawAdapter(this);
    }

    @Override
    protected final RequestPacket createRequestPacket() {
        return handler != null ? handler.onCreatePacket() : null;
    }

    @Override
    protected final void initHandler() {
        PageInfo pageInfo = getPageInfo();
        if (pageInfo instanceof ClassPageInfo) {
            Class<WithdrawHandler> handlerClass = WithdrawHandler.class;
            Class<?> other = ((ClassPageInfo) pageInfo).getHandlerClass();
            // Only a WithdrawHandler subtype with a public constructor taking AbstractTradePage is
            // built; any failure leaves handler null, so the defaults below apply.
            if (handlerClass.isAssignableFrom(other)) {
                try {
                    Constructor<?> constructor = other
                            .getConstructor(new Class[] {AbstractTradePage.class});
                    handler = (WithdrawHandler) constructor.newInstance(new Object[] {this});
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected final void handleOtherEvent(ResponseMessage obj) {
        if (handler != null) {
            handler.handleOtherEvent(obj);
        }
        // With no handler the id is -1, which normally matches no reply, so no refresh happens.
        int withdrawFunctionId = handler != null ? handler.getWithdrawFunctionId() : -1;
        if (obj.getFunctionId() == withdrawFunctionId) {
            refresh();
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }

    @Override
    protected final void onSubmit(int index) {
        // Submitting does nothing without a handler.
        if (handler != null) {
            handler.onSubmit(index);
        }
    }

    @Override
    protected final String getConfirmMessage(int index) {
        String withdrawConfirmMsg = null;
        if (handler != null) {
            withdrawConfirmMsg = handler.getWithdrawConfirmMsg();
        }
        // Falls back to "确认撤单?" (confirm withdrawing the order?) when there is no handler or it
        // returns null.
        return withdrawConfirmMsg == null ? "确认撤单?" : withdrawConfirmMsg;
    }
}
