/*
 * Shows a risk questionnaire built at run time from rows sent by the server. On first open,
 * onCreateActivity sends a RiskQuestionQueryPacket with messageHandler as the reply target.
 * parseQuestions turns a reply packet into the static questionGroups map. buildQuestions then
 * fills the container with a title and an answer group for each question, followed by a submit
 * button. Because questionGroups is static, it outlives the activity, so later opens build
 * straight from it without sending a new request.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.wellebex.sdk.core.packet.data.trade.fund.RiskQuestionQueryPacket;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.network.TradeRequestSender;

import java.util.ArrayList;
import java.util.HashMap;

public class FundRiskQuestionActivity
  extends TradeAbstractActivity
{
  /**
   * Maps a question number to its option rows in row order; the first row of each list also
   * supplies the question's title and select type.
   */
  static HashMap<String, ArrayList<RiskQuestionItem>> questionGroups;
  /**
   * Holds one group per shown question, in display order; it is cleared together with the views on
   * every rebuild, so nothing is duplicated.
   */
  ArrayList<RadioGroup> answerGroups = new ArrayList();
  private LinearLayout container;
  Handler messageHandler = new RiskQuestionHandler(this);
  
  final void buildQuestions()
  {
    // With no parsed questions, nothing is built, not even the submit button.
    if ((questionGroups != null) && (questionGroups.size() > 0))
    {
      answerGroups.clear();
      container.removeAllViews();
      for (int i = 0; i < questionGroups.size(); i++)
      {
        // Questions are keyed by their number, starting at "1"
        ArrayList<RiskQuestionItem> localList = questionGroups.get("" + (i + 1));
        if ((localList != null) && (localList.size() > 0))
        {
          RiskQuestionItem localItem = localList.get(0);
          TextView localTextView = new TextView(this);
          localTextView.setTextColor(-16777216);
          localTextView.setText(localItem.questionNo + "." + localItem.questionTitle);
          container.addView(localTextView);
          RadioGroup localRadioGroup = new RadioGroup(this);
          // Select type "1" gets check boxes and any other value gets radio buttons; both go
          // inside a RadioGroup, so answerGroups holds one view per question either way.
          if (localItem.selectType.equals("1"))
          {
            for (int j = 0; j < localList.size(); j++)
            {
              RiskQuestionItem localOption = localList.get(j);
              CheckBox localCheckBox = new CheckBox(this);
              localCheckBox.setTextColor(-16777216);
              localCheckBox.setText(localOption.optionNo + "." + localOption.optionText);
              // An option's id is its index within its own question, so ids start again at 0 for
              // each question.
              localCheckBox.setId(j);
              localRadioGroup.addView(localCheckBox);
            }
          }
          else
          {
            for (int j = 0; j < localList.size(); j++)
            {
              RiskQuestionItem localOption = localList.get(j);
              RadioButton localRadioButton = new RadioButton(this);
              localRadioButton.setTextColor(-16777216);
              localRadioButton.setText(localOption.optionNo + "." + localOption.optionText);
              localRadioButton.setId(j);
              localRadioGroup.addView(localRadioButton);
            }
          }
          answerGroups.add(localRadioGroup);
          container.addView(localRadioGroup);
        }
      }
      Button localButton = new Button(this);
      localButton.setText("确定");
      localButton.setOnClickListener(new QuestionSubmitListener(this));
      container.addView(localButton);
    }
  }
  
  final void parseQuestions(RiskQuestionQueryPacket packet)
  {
    // Each row is one option, and rows sharing a question number are appended to that number's
    // list; every call replaces the whole static map.
    int rowCount = packet.getRowCount();
    questionGroups = new HashMap<>();
    for (int i = 0; i < rowCount; i++)
    {
      packet.setIndex(i);
      RiskQuestionItem localItem = new RiskQuestionItem(this);
      String questionNo = packet.getQuestionNo();
      localItem.questionNo = packet.getQuestionNo();
      localItem.questionTitle = packet.getQuestionTitle();
      localItem.optionNo = packet.getOptionNo();
      localItem.optionText = packet.getOptionContent();
      localItem.optionScore = packet.getOptionScore();
      localItem.questionKind = packet.getQuestionKind();
      localItem.selectType = packet.getSelectType();
      if (questionGroups.containsKey(questionNo))
      {
        ArrayList<RiskQuestionItem> localList = questionGroups.get(questionNo);
        localList.add(localItem);
        questionGroups.put(questionNo, localList);
      }
      else
      {
        ArrayList<RiskQuestionItem> localList = new ArrayList<>();
        localList.add(localItem);
        questionGroups.put(questionNo, localList);
      }
    }
  }
  
  @Override
  public final void onCreateActivity(Bundle paramBundle)
  {
    setContentView(R.layout.fund_risk_question_activity);
    container = ((LinearLayout)findViewById(R.id.fund_risk_question_linear));
    // Without cached questions, only the query goes out and nothing is drawn yet; with a cache,
    // the screen is built at once.
    if (questionGroups == null)
    {
      Handler handler = messageHandler;
      RiskQuestionQueryPacket localPacket = new RiskQuestionQueryPacket();
      localPacket.setQueryType("0");
      localPacket.setQueryFlag("0");
      TradeRequestSender.send(localPacket, handler, false);
      return;
    }
    buildQuestions();
  }
}
