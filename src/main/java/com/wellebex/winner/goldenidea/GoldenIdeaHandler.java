/*
 * Receives network responses for GoldenIdeaConfig on its Handler's thread and saves a golden-idea
 * XML payload to the owner's config file. It writes only ResponseMessage objects with function id
 * 303 and non-empty content. It then clears the owner's parsed root so that the next loadConfig
 * reads the new file.
 */
package com.wellebex.winner.goldenidea;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.net.packet.base.parser.ResponseParser;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

/**
 * 金点子Handler
 * 
 */

final class GoldenIdeaHandler extends Handler
{
	final GoldenIdeaConfig owner;
	
	GoldenIdeaHandler(GoldenIdeaConfig owner)
	{
		this.owner = owner;
	}
	@Override
	public final void handleMessage(Message msg)
	{
		if (null == msg.obj)
		{
			return;
		}
		if (msg.obj instanceof ResponseMessage)
		{
			ResponseMessage message =(ResponseMessage) msg.obj ;
			// 1、处理金点子配置文件
	        // 1.1、实现接受消息
			if(message.getFunctionId() == 303)
			{
				ResponseParser rp = new ResponseParser(message.getBody()) ;          
				
				// 1.2、构造XML,并把内容写到文件内。
				String result = rp.getContent();
				if(TextUtils.isEmpty(result) )
				{
					return ;
				}
				File configFile = owner.getConfigFile();
				// If the file cannot be created, configFile becomes null and nothing is written.
				if(!configFile.exists())
				{
					try {
						configFile.createNewFile();
					} catch (IOException e) {
						configFile = null;
					}
				}
				if(configFile != null)
				{
					Writer fw;
					try {
						// FileWriter truncates any existing file and encodes with the platform
						// default charset; a failed write is only logged.
						fw = new FileWriter(configFile);
						fw.write(result.toCharArray());
						fw.flush();
						fw.close();
					} catch (Exception e) {
						Log.i("GoldenIdeaConfig", "save failed");
					}  
					// The root is cleared even when the write failed, as long as a file object was
					// obtained.
					if(owner.rootElement != null)
					{
						// 1.3、文件更新后清空已解析的内容
						owner.rootElement = null;
					}
				}
			}
		}
		
	}
}
