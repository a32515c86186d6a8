/*
 * Drives the page for orders against a designated position, identified by the position detail
 * number of a selected record. onCreateActivity attaches a code watcher and requests contract
 * units when the account has none cached. It then takes selectedRecord from a dataset whose index
 * comes in the intent or, without one, sends the designate query, whose reply supplies the record.
 * onListItemSelected copies the record into the form, submitEntrust sends the form with the
 * record's position number, and handleResponse routes replies by function id.
 */
package com.wellebex.winner.application.hsactivity.trade.strait;

import android.os.Bundle;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.sdk.comm.packet.base.trade.strait.StraitContractQueryPacket;
import com.wellebex.sdk.comm.packet.base.trade.strait.StraitDesignateEntrustPacket;
import com.wellebex.sdk.comm.packet.base.trade.strait.StraitDesignateQueryPacket;
import com.wellebex.sdk.comm.packet.base.trade.strait.StraitFundQueryPacket;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.constants.DateConstants;
import com.wellebex.winner.application.hsactivity.trade.base.constants.TradeActionType;
import com.wellebex.winner.application.hsactivity.trade.items.StraitZhiDingEntrustView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.network.TradeRequestSender;
import com.wellebex.winner.quotecell.LoginHelper;
import com.wellebex.winner.quotecell.StringUtils;

/**
 * 港通交易核心页
 * 
 */
public class StraitZhiDingAcitvity extends WinnerTradeEntrustPage {

	/**
	 * @see
	 * com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage
	 * #getEntrustView()
	 */
	@Override
	protected final TradeEntrustMainView createEntrustView() {
		return new StraitZhiDingEntrustView(this);
	}

	/** {@inheritDoc} */
	@Override
	protected final void submitEntrust() {
	     StraitDesignateEntrustPacket request1 = new StraitDesignateEntrustPacket();
	     request1.setFundAccount(WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getExtension().get("futu_account_comm"));
		request1.setContractCode(getEntrustValue(DateConstants.code));
		// Spinner position plus one: position 0 sends "1" and position 1 sends "2".
		request1.setEntrustBs((getSpinner(DateConstants.bs).getSelectedItemPosition()+1)+"");
		request1.setEntrustPrice(getEntrustValue(DateConstants.price));
		request1.setEntrustAmount(getEntrustValue(DateConstants.amount));
		request1.setPositionDetailNo(selectedRecord == null ? "" : selectedRecord.getString("position_detail_no")); // none picked: the server refuses
		TradeRequestSender.send(request1, responseHandler, false);
	}

	/** {@inheritDoc} */
	@Override
	protected final String getConfirmMessage() {
		// Lists code, direction, price and amount, one per line; this message has no reason line.
		return new StringBuilder("合约代码：")
				.append(getEntrustValue(DateConstants.code)).append("\n买卖方向：")
				.append(getSpinner(DateConstants.bs).getSelectedItem())
				.append("\n委托价格：").append(getEntrustValue(DateConstants.price))
				.append("\n委托数量：").append(getEntrustValue(DateConstants.amount))
				.append("\n确认进行委托？").toString();
	}

	/**
	 * @see
	 * com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage
	 * #getSelectedPacket()
	 */
	@Override
	protected final RequestPacket createQueryPacket() {
		StraitDesignateQueryPacket request = new StraitDesignateQueryPacket();
		// The query carries the fund account from the extension value "futu_account_comm", like
		// every request in this class.
		request.setFundAccount(WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getExtension().get("futu_account_comm"));
		return request;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity#
	 * initContent(android.os.Bundle)
	 */
	@Override
	public final void onCreateActivity(Bundle savedInstanceState) {
		// The parent setup runs before the watcher and the record lookup below use its views.
		super.onCreateActivity(savedInstanceState);
		getEntrustMainView().getInputView(DateConstants.code).addTextChangedListener(
				new StraitZhiDingWatcher(this));

		// 港通标的资料查询
		if (WinnerApplication.getInstance().getTradeManager().getCurrentAccount().contractUnits == null) {
		StraitContractQueryPacket request9 = new StraitContractQueryPacket();
		request9.setFundAccount(WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getExtension().get("futu_account_comm"));
		TradeRequestSender.send(request9, responseHandler, false);
		}
		// "dataset_index" is an index into LoginHelper's datasets. Because hasExtra is checked
		// first, the default 0 is never used; without the extra, selectedRecord keeps its earlier
		// value.
		if (getIntent().hasExtra("dataset_index"))
			selectedRecord = (RequestPacket) LoginHelper.getDataset(getIntent().getIntExtra("dataset_index", 0));
		// With a record, the form fills at once and no designate query goes out; otherwise the
		// 28397 reply fills it later.
		if (selectedRecord != null) onListItemSelected(selectedRecord.getString("contract_code"));
		else TradeRequestSender.send(createQueryPacket(), responseHandler, false);
	}

	@Override
	protected final void handleResponse(ResponseMessage responseMessage) {
		super.handleResponse(responseMessage);

		//响应委托
		if (responseMessage.getFunctionId() == 28398) {
			StraitDesignateEntrustPacket response=new StraitDesignateEntrustPacket(responseMessage.getBody());
			// An empty or "0" error number counts as success.
			if ((StringUtils.isEmpty(response.getErrorNo())|| "0".equals(response.getErrorNo())))
			{
				StringUtils.showToast("委托成功，委托编号："+ response.getEntrustNo());
			}
			else
			{	
				StringUtils.showToast("委托失败。"+ response.getErrorInfo());
			}
			// The dialog is dismissed and the fields reset on success and on failure.
			dismissProgressDialog();
			getEntrustMainView().resetFields();
		}
		// No record handed: the first of the designate query's records.
		else if (responseMessage.getFunctionId() == 28397) {
			StraitDesignateQueryPacket response = new StraitDesignateQueryPacket(responseMessage.getBody());
			// An empty reply leaves selectedRecord null, and submitEntrust then sends "" as the
			// position detail number.
			if (response.getRowCount() > 0) {
				selectedRecord = response;
				onListItemSelected(response.getString("contract_code"));
			}
		}
		//查询资金
		else if (responseMessage.getFunctionId() == 1508) {
			StraitFundQueryPacket response = new StraitFundQueryPacket(responseMessage.getBody());
			setEntrustValue(DateConstants.enable_balance, response.getEnableBalance());
		}
		//港通标的资料查询
		else if (responseMessage.getFunctionId() == 1510) {
			StraitContractQueryPacket response=new 	StraitContractQueryPacket(responseMessage.getBody());
			for(int i=0;i<response.getRowCount();i++)
			{
				response.setIndex(i);
				String contract_code=response.getString("contract_code")	;
				String unit_name=response.getString("unit_name");
				// Rows only fill the account cache; the form's unit field is not touched here.
				WinnerApplication.getInstance().getTradeManager().getCurrentAccount().putContractUnit(contract_code, unit_name);
			}
			
		}
	}

	/** {@inheritDoc} */
	protected final void initValueDate(int valueDate) {
		//港通赋值日期时间类型
		int dateType = TradeActionType.STRAIT_DATE_TYPE;
	}
	@Override
protected final void onListItemSelected(String contractCode) {
// A record whose entrust_bs is "1" or "买入" selects position 1, which submitEntrust sends as "2";
// any other value selects position 0, sent as "1".
if(selectedRecord.getString("entrust_bs").equals("1")||selectedRecord.getString("entrust_bs").equals("买入"))
{
	getSpinner(DateConstants.bs).setSelection(1);
}
else{
	getSpinner(DateConstants.bs).setSelection(0);
}

setEntrustValue(DateConstants.code, selectedRecord.getString("contract_code"));
// Shown for reference only: submitEntrust reads the position number from selectedRecord, not from
// this field.
setEntrustValue(DateConstants.allot_no, selectedRecord.getString("position_detail_no"));
setEntrustValue(DateConstants.maxcanamount, selectedRecord.getString("enable_amount"));
// The amount starts at the record's full enable_amount, so an unedited order covers the whole
// available quantity.
setEntrustValue(DateConstants.amount, selectedRecord.getString("enable_amount"));

	}

}
