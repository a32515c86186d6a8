/*
 * Keeps a lazily created single instance that manages "golden_idea.xml" in the app's private files
 * directory and serves text and service lists parsed from it. Constructing it may request a fresh
 * copy over the network. GoldenIdeaHandler writes the response to that file and drops the parsed
 * root. loadConfig must run before the getters give content, because each returns an empty result
 * or null while no root is parsed. After a download, content appears only once loadConfig is
 * called again.
 */
package com.wellebex.winner.goldenidea;

import android.os.Handler;
import android.text.TextUtils;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.goldenidea.GoldenIdeaItem;
import com.wellebex.winner.net.NetClient;
import com.wellebex.winner.util.FileHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 金点子配置文件
 */
public final class GoldenIdeaConfig 
{
	
	private static GoldenIdeaConfig instance;
	private File configFile = null;
	/**
	 * Parsed document root. It is package-visible so GoldenIdeaHandler can reset it to null after
	 * saving a new file, and loadConfig parses only while it is null.
	 */
	Element rootElement = null;
	private Map<String,String> valueCache=new HashMap<String, String>();
	private String productType;
	/**
	 * Field initializers run before the constructor body, so the handler exists when the
	 * constructor sends its request; built with Handler's no-argument constructor, it is bound to
	 * the Looper of the thread creating this object, and responses are handled there.
	 */
	private Handler handler = new GoldenIdeaHandler(this);
	

	/**
	 *  获取单例
	 * @return
	 */
	public static GoldenIdeaConfig getInstance()
	{
	    if(instance == null)
	    {
	    	instance = new GoldenIdeaConfig();
	    }
	    return instance;
	}
	public static String getLevelName(String level){
	    // Maps level "1" to "4" to a fixed display name; any other string gives "".
	    String levelName="";
		if(level.equals("1")){
		    levelName="金玖";
		}else if(level.equals("2")){
			levelName="金鼎";
		}else if(level.equals("3")){
			levelName="金钻";
		}else if(level.equals("4")){
			levelName="金尊";
		}
		return levelName;
	}
	public GoldenIdeaConfig()
	{
		// Nothing is requested unless the site config "app_type" is "xnzq". A non-empty
		// "file_golden_idea" forces a download after that setting and its FileHelper entry are
		// cleared; an empty one triggers a download only when no local file exists.
		if(WinnerApplication.getInstance().getSiteConfig().getValue("app_type").equals("xnzq"))
		{// 特定应用类型时才进行网络加载
		    if(TextUtils.isEmpty(WinnerApplication.getInstance().getSiteConfig().getValue("file_golden_idea")))
		    {
		        if(!getConfigFile().exists())
		        {
			        // 没有本地配置文件时从网络下载
		            WinnerApplication.getInstance().getSiteConfig().setValue("file_golden_idea", null);
			        FileHelper.getInstance(WinnerApplication.getInstance()).remove("file_golden_idea");
			        NetClient.sendRequest("golden_idea.xml", handler);
		        }
		    } 
		    else
		    {
		        WinnerApplication.getInstance().getSiteConfig().setValue("file_golden_idea", null);
		        FileHelper.getInstance(WinnerApplication.getInstance()).remove("file_golden_idea");
		        NetClient.sendRequest("golden_idea.xml", handler);
		    }
		}
	}
	
	final File getConfigFile()
	{// 找到金点子文件
		// The path is cached after the first success; a failure leaves null, and the lookup is
		// retried on the next call. getFileStreamPath only resolves the name inside the private
		// files directory and does not create the file.
		if(configFile != null)
			return configFile;
		try
		{// 获取文件路径
			configFile = WinnerApplication.getInstance().getFileStreamPath("golden_idea.xml");
		} catch (Exception e) {
		}
		return configFile;
	}
	

	public final String getProductType() 
	{
		return productType;
	}

	public final Map<String, List<GoldenIdeaItem>> getServicesByLevel(int level)
	{// 读取解析金点子主页
		// Returns null until loadConfig has parsed a root. Each <service> under the first
		// <services> becomes a map entry keyed by its name attribute, and a later service with the
		// same name replaces the earlier one; a service whose items all exceed the level still
		// gets an empty list.
		if(rootElement == null)
			return null;
		Element serviceds=(Element)rootElement.getElementsByTagName("services").item(0);
		NodeList servicedName=serviceds.getElementsByTagName("service");
		Map<String, List<GoldenIdeaItem>> returnMap=new HashMap<String, List<GoldenIdeaItem>>(servicedName.getLength());
		for (int i = 0; i < servicedName.getLength(); i++) {
			Element detail =(Element)servicedName.item(i);
			String key=detail.getAttributes().getNamedItem("name").getNodeValue();
			NodeList itemList=detail.getElementsByTagName("item");
			List<GoldenIdeaItem> itemIdeaList=new ArrayList<GoldenIdeaItem>(itemList.getLength());
			for (int j = 0; j < itemList.getLength(); j++) {
				Node detailTwo=itemList.item(j);
				int itemLevel=Integer.parseInt(detailTwo.getAttributes().getNamedItem("level").getNodeValue());
				// Example with level 2: items of level 1 and 2 are kept and level 3 is skipped.
				if(itemLevel<=level){//xml中的level不大于传进来的level 才加入显示
					GoldenIdeaItem one =new GoldenIdeaItem();
					one.title = detailTwo.getAttributes().getNamedItem("title").getNodeValue();
					one.stars = Float.parseFloat(detailTwo.getAttributes().getNamedItem("star").getNodeValue());
					// desc is the first child's node value: the text for a text child, and null
					// when the first child is an element.
					Node detailThree= detailTwo.getChildNodes().item(0);
					if(detailThree!=null){//判断如果没值的情况
						one.desc = detailThree.getNodeValue();
					}
					itemIdeaList.add(one);
				}
			}
			returnMap.put(key, itemIdeaList);
		}
		return returnMap;
	}

	public final void setProductType(String productType)
	{
		this.productType = productType;
	}

	public final String getValue(String key)
	{
		return valueCache.get(key);
	}

	public final void loadConfig()
	{// 解析金点子主的各项内容
		// 读取xml
		DocumentBuilderFactory factory = null;
		// Parses at most once per root: a non-null root or a missing file returns at once, and
		// only GoldenIdeaHandler's reset to null makes a later call parse again.
		if(rootElement != null)
			return;
		
		File file = this.getConfigFile();
		
		if(!file.exists())
			return;
			 
		factory = DocumentBuilderFactory.newInstance();
		try {
			// 不加载外部实体
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		} catch (ParserConfigurationException e) {
			// 解析器不支持时沿用默认设置
		}
		
		try {
			// A parse failure is logged and leaves the root null, so the getters keep returning
			// empty results.
			rootElement = factory.newDocumentBuilder().parse(file).getDocumentElement();
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}
	
	/**
	 * 获取金点子界面的介绍性文字
	 */
	public final String getIntroduction()
	{
		if(rootElement == null)
			return "";
		
		// Reads the first text child of the first <introduction> inside the first <product>; the
		// getters below follow the same first-element, first-child pattern with other tag names.
		Element productDesc = (Element)rootElement.getElementsByTagName("product").item(0);
		return productDesc.getElementsByTagName("introduction").item(0).getChildNodes().item(0).getNodeValue();
		
	}
	
	/**
	 * 获取金点子界面的申请服务文字
	 */
	public final String getApplyText()
	{
		if(rootElement == null)
			return "";
		
		Element productApplyDesc = (Element)rootElement.getElementsByTagName("product").item(0);
		return productApplyDesc.getElementsByTagName("apply").item(0).getChildNodes().item(0).getNodeValue();
		
	}
	
	/**
	 * 获取金点子界面的使用流程文字
	 */
	public final String getUseText()
	{
		if(rootElement == null)
			return "";
		
		Element productUseDesc = (Element)rootElement.getElementsByTagName("product").item(0);
		return productUseDesc.getElementsByTagName("use").item(0).getChildNodes().item(0).getNodeValue();
		
	}
	
	/**
	 * 获取金点子界面的接收更新文字
	 */
	public final String getUpdateText()
	{
		if(rootElement == null)
			return "";
		
		Element productUpdateDesc = (Element)rootElement.getElementsByTagName("product").item(0);
		return productUpdateDesc.getElementsByTagName("update").item(0).getChildNodes().item(0).getNodeValue();
		
	}
	
	/**
	 * 获取金点子会员介绍
	 */
	public final String getCardIntroduction()
	{
		if(rootElement == null)
			return "";
		
		// Same pattern under the first <card> element rather than <product>.
		Element cardEle = (Element)rootElement.getElementsByTagName("card").item(0);
		return cardEle.getElementsByTagName("introduction").item(0).getChildNodes().item(0).getNodeValue();
	}
	
	/**
	 * 获取金点子会员特色
	 */
	public final String getCardFeature()
	{
		if(rootElement == null)
			return "";
		
		Element cardEle = (Element)rootElement.getElementsByTagName("card").item(0);
		return cardEle.getElementsByTagName("feature").item(0).getChildNodes().item(0).getNodeValue();
	}
	
	/**
	 * 获取协议标题项列表
	 */
	public final NodeList getProtocols()
	{
		if(rootElement == null)
			return null;
		
		Element protocols = (Element)rootElement.getElementsByTagName("protocols").item(0);
		// Returns the live NodeList of <protocol> elements under the first <protocols>.
		return protocols.getElementsByTagName("protocol");
	}
	
}
