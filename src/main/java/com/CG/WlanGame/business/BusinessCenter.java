/*
 * Runs one client session of a networked game: it keeps the player's session values in a
 * PlayerInfo and owns up to three TCP links (login, gate, proxy). Calls from the UI go to one of
 * the Business services held in an eight-slot array: 0 HttpGet, 1 Authorize, 2 HeartBeat, 3
 * GameHall, 5 Room, 6 LoginExchange and 7 Package, with slot 4 left null. Incoming message ids
 * reach a service through mySparseArray. When a socket fails, the matching link is closed; a login
 * or gate failure is posted to pubHandler, while a proxy failure is reported through the SDK
 * callback on a new thread. GameInit sets up the session, and exitSDK tears it all down and drops
 * the callback.
 */
package com.CG.WlanGame.business;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;

import com.CG.WlanGame.Activity.GameHallActivity;
import com.CG.WlanGame.Activity.MainActivity;
import com.CG.WlanGame.Activity.PublicHandle;
import com.CG.WlanGame.Activity.RoomActivity;
import com.CG.WlanGame.Const.ConstDef;
import com.CG.WlanGame.Net.MyTCP;
import com.CG.WlanGame.Net.ProtcPlayerInfo;
import com.CG.WlanGame.WlanGameCallBack;
import com.CG.WlanGame.business.base.Business;
import com.CG.WlanGame.common.Common;

public class BusinessCenter
{
    /**
     * Set by GameInit or setCallBack. While it is null, onGameRun and onLoadGameScense drop the
     * proxy link instead of calling into the game.
     */
    WlanGameCallBack mSDKCallBack = null;
    /**
     * Receives OnDisconnect messages from NetworkTimeout and socketDisconnect. While it is null,
     * those posts are silently skipped by sendMessage.
     */
    public Handler pubHandler = null;  
    /**
     * Holds the per-session values. clear() resets every field it declares except GameID and
     * GameName, so those two survive a reset.
     */
    static class PlayerInfo extends ProtcPlayerInfo
    {
    	final BusinessCenter center;
        public PlayerInfo(BusinessCenter center)
        {
        	super();
        	this.center = center;
            clear();
        }
        @Override
		public void clear() {
        	super.clear();
        	dwAccountID=0;
        	i64SessionKey=0;
            ConnectID=0;
            PlayerID=0;
            stOnlineCount=0;
            stSeatCount=0;
            stSeatIndex=0;
            RoomID=0;
            ProxyConnectID=0;
            ping=0;
            isVIP=0;
            bRoomType=0;
            LoginName=null;
            LoginPWD=null;        
		}
        public int dwAccountID;
        public long i64SessionKey;
        public short ConnectID;
        public short PlayerID;
        public short stOnlineCount;
        public short stSeatCount;
        public short stSeatIndex;
        public int RoomID; 
        public short ProxyConnectID;
        public int GameID;
        public String GameName;
        public int ping;
        public byte isVIP;
        public byte bRoomType;
        public String LoginName;
        public String LoginPWD;
    } 
    /**
     * One-shot guard: onDisconnect is delivered at most once until GameInit or onLoadGameScense
     * sets this back to false.
     */
    private  boolean bGameDisconnectCall = false;
    /**
     * The MyTCP ids 1, 2 and 3 given to the login, gate and proxy sockets are the same indexes
     * that NetworkTimeout and socketDisconnect switch on.
     */
    public  MyTCP myLoginSocket = null;     
    public  MyTCP myGateSocket = null; 
    public  MyTCP myProxySocket = null; 
    /**
     * Set through setDataType as the inverse of its argument and cleared by closeGame. While it is
     * true, a proxy timeout is not posted to pubHandler.
     */
    public  boolean isPlayingGame = false;
    private String GameVersion = "1.0.0.1";
    /**
     * Lets enterHall or quickStart start an activity only once; GameInit and exitSDK reset it.
     */
    private  boolean haveEnter=false;
    /**
     * True when the entry came through quickStart, false when it came through enterHall.
     */
    public  boolean isQuickEnter = false;
    private String PlayNo = "";
    private String PlayTicket = "";
    
    public  PlayerInfo myPlayerInfo = new PlayerInfo(this);   
    /**
     * Maps a message id to the Business that handles it. ProcessMsg returns 0 for an id with no
     * entry.
     */
    public  SparseArray mySparseArray = new SparseArray(); 
    /**
     * Indexed by fixed slot numbers, which the accessors below cast to the expected service type.
     */
    public  Business[] myServiceArray = new Business[8];
    
	public BusinessCenter() 
    {
		initService();
    }

	/**
	 * Synchronized, so the check of the flag and the set of the flag happen as one step and two
	 * threads cannot both report. The callback runs on its own thread, so the caller is not held
	 * up by game code.
	 */
	public synchronized void CallGameDisconnect()
	{
		if(mSDKCallBack!=null && !bGameDisconnectCall)
		{
			bGameDisconnectCall = true;		
			LoadScenseRunnable x = new LoadScenseRunnable(this);
			x.CallBackType = 2;
			Thread t=new Thread(x,"onDisconnect");
			t.start();
		}
	}
	
	/**
	 * Room and search calls go to the GameHall service in slot 3.
	 */
	public void CreateRoom()
	{
		GameHall s = (GameHall) myServiceArray[3];
		s.CreateRoom();
	}
	
	public void EnterRoomByID(int roomID)
	{
		GameHall s = (GameHall) myServiceArray[3];
		s.EnterRoomByID(roomID);
	}
	
	/**
	 * Rejects an empty login name or GameID 0 with false; a null name throws. It first clears the
	 * shown-disconnect flag, so each refusal is shown, then the one-shot flags so the hall can open
	 * and a disconnect can be reported again.
	 */
	public boolean GameInit(String LoginName,String LoginPWD,int GameID,WlanGameCallBack CallBack)
	{
		PublicHandle.getInstance().isError = 0;
    	if( LoginName.equals("") || GameID==0)
    	{
    		return false;
    	}

    	bGameDisconnectCall = false;
		haveEnter=false;
		Package s = (Package) myServiceArray[7];
    	s.setSizePackage(500);       		
    	setGameID(GameID);
    	setLoginName(LoginName);
    	setLoginPWD(LoginPWD);
    	setCallBack(CallBack);	
		return true;
	}
	
	public void GetRoomIDByUserName(String userName)
	{
		GameHall s = (GameHall) myServiceArray[3];
		s.GetRoomIDByUserName(userName);
	}
	
    /**
     * The login steps are split between Authorize (slot 1), which handles the login and gate
     * servers, and LoginExchange (slot 6), which handles proxy allocation.
     */
    public int Login2Gate() 
	{
    	Authorize auth = (Authorize)myServiceArray[1];		
		return auth.Login2Gate();
	}
	
	public int Login2Login() 
	{
		Authorize auth = (Authorize)myServiceArray[1];		
		return auth.Login2Login();
	}
	
	public int Login2Proxy()
	{
		LoginExchange l = (LoginExchange) myServiceArray[6];			
		return l.sendMsgProxyAllocClient();		
	}
	
	public void NetworkTimeout(int index)
	{
		Common.LogDebug("NET timeout! Index-"+index);
		// Indexes 1 and 2 both drop the login and gate links together, and index 3 drops only the
		// proxy. Any other index closes nothing, but it is still posted below.
		switch (index)
		{
			case 1:
			case 2:
				closeLoginSocket();
				closeGateSocket();
				break;
			case 3:
				closeProxySocket();
				break;
			default:
				break;
		}
		// A proxy timeout during play is not posted to pubHandler; every other timeout posts
		// OnDisconnect with arg1 4 and arg2 the socket index.
		if(3!=index || getGameState()==false)
			sendMessage(pubHandler,ProtocolHandler.OnDisconnect,4 , index);
	}
	
	//receive数据接口，主动调用接受数据 rev_len接收到的数据大小
	public int ProcessData(byte[] rev,int rev_len) 
	{
			// Raw bytes go to the Package service in slot 7, which returns its own result.
			Package s = (Package) myServiceArray[7];
			return s.msgProcess(rev,rev_len);
	}
	
	/**
	 * Synchronized so that messages are handled one at a time. For example, msg 109 goes to
	 * HeartBeat, and an id that was never registered returns 0.
	 */
	public synchronized int ProcessMsg(byte[] rev,int msg)
	{		
		Business s = (Business) mySparseArray.get(msg);
		if(s!=null)
			return s.msgProcess(rev,msg);		
		return 0;
	}
	
	public int ReadGameData(byte[] buf,int size)
	{
		// "Connected" means only that a proxy socket exists. Without one, the read returns -1 at
		// once instead of blocking.
		if(getConnectState()==false)
		{
			Common.LogDebug("错误 - Read len=-1");
			return -1;
		}
		else	
		{			
			Package s = (Package) myServiceArray[7];
			return s.BlockReadMsg(buf,0,size);
		}
	}
	/**
	 * Same as the two-argument form, with the timeout passed through to BlockReadMsg.
	 */
	public int ReadGameData(byte[] buf,int size,int timeout)
	{
		if(getConnectState()==false)
		{
			Common.LogDebug("错误 - Read len=-1");
			return -1;
		}
		else	
		{			
			Package s = (Package) myServiceArray[7];
			return s.BlockReadMsg(buf,0,size,timeout);
		}
	} 
	/**
	 * Tells the server through LoginExchange that the scene has finished loading.
	 */
	public void ScenseLoadOK()
	{
		LoginExchange l = (LoginExchange) myServiceArray[6];	
		l.TellServerScenseLoadOK();
	}
	
	/**
	 * Stops the HTTP zone-list request, then runs the full exitSDK teardown, so the SDK callback
	 * also gets onSDKExit.
	 */
	public void cancelGetZoneList()
	{
		HttpGet s = (HttpGet) myServiceArray[0];
		s.cancel();
		exitSDK();
	}
	
	public  void cancelLogin()
	{
		exitSDK();
	}
	
	public int cancelSearch()
	{
		GameHall s = (GameHall) myServiceArray[3];
		return s.cancelSearch();
	}
	
	/**
	 * Drops the proxy link, clears the playing flag, and finishes the room screen if its static
	 * reference is set.
	 */
	public void closeGame()
	{
		closeProxySocket();		
		isPlayingGame = false;
		if(null!=RoomActivity.roomActivity)
			RoomActivity.roomActivity.finish();
	}
	/**
	 * The heartbeat service is closed together with the gate link. Nulling the field makes any
	 * later write return 1009 and makes a repeated close do nothing.
	 */
	public void closeGateSocket()
	{
		if(myGateSocket!=null)
	    {
			myGateSocket.close();
			HeartBeat h = (HeartBeat) myServiceArray[2];	
			h.close();
			myGateSocket = null;
	    }
	}
	
	public void closeLoginSocket()
	{
		if(myLoginSocket!=null)
	    {
			myLoginSocket.close();	   
			myLoginSocket = null;
	    }
	}


	/**
	 * The Package buffers are cleared only when a proxy socket existed. Afterwards getConnectState
	 * is false and writeProxy returns 1008.
	 */
	public  void closeProxySocket()
	{
		if(myProxySocket!=null)
	    {
			myProxySocket.close();	
			myProxySocket = null;
			Package s = (Package) myServiceArray[7];
			s.clear();
	    }
	}
	
	/**
	 * An existing MyTCP object is closed and reused; otherwise a new one is created with id 2. The
	 * result of connect is returned unchanged.
	 */
	public  int connectGameServer(String IP,int port)
	{
		if(myGateSocket==null)
			     myGateSocket= new MyTCP(2);
		else
		{
			myGateSocket.close();
		}	
		
		return 	myGateSocket.connect(IP,port);
	}
	
    /**
     * The address comes from the zone list read by HttpGet. The login socket object is prepared
     * here, but the connection itself is made by Authorize.login.
     */
    public int connectLoginServer()
	{
    	HttpGet s = (HttpGet) myServiceArray[0];
		String IP=s.getZoneIP();
		int port=s.getZonePort();				
		if(myLoginSocket==null)
			     myLoginSocket= new MyTCP(1);
		else
		{
			myLoginSocket.close();
		}
		Authorize au = (Authorize) myServiceArray[1];		
		return au.login(IP,port);	
	}
    
	/**
	 * Follows the same reuse-or-create pattern as connectGameServer, with id 3.
	 */
	public  int connectProxy(String IP,int port)
	{	
		if( myProxySocket==null)
			myProxySocket= new MyTCP(3);
		else
	    {
			myProxySocket.close();
		}	
		return myProxySocket.connect(IP, port);	
	}
    
	
    /**
     * Opens GameHallActivity at most once per session, marking the entry as a normal (not quick)
     * one.
     */
    public void enterHall()
    {
		if(!haveEnter)
		{
			haveEnter=true;
			isQuickEnter = false;					
			Intent intent=new Intent(Common.getContext(),GameHallActivity.class);
			Common.getContext().startActivity(intent);
		}		  
    }
	
	public  void exitGame()
	{
		closeGame();
	} 
	
	/**
	 * The order matters: the game is closed first, then the services are cleared, then the
	 * services and all sockets are closed. onSDKExit is called before the callback is dropped, so
	 * it still reaches the game, and haveEnter is reset so the hall can be opened again.
	 */
	public void exitSDK()
	{
		exitGame();
		clearAll();
		closeAll();
		if(mSDKCallBack!=null)
			mSDKCallBack.onSDKExit();//在未调用初始化游戏接口时就关闭大厅 没有回调
		setCallBack(null);
		haveEnter = false;
	}
         

	public int getAccountID()
	{
		return myPlayerInfo.dwAccountID;
	}
	
	public WlanGameCallBack getCallBack()
    {
    	return mSDKCallBack;
    }
	
	public short getConnectID()
	{
		return myPlayerInfo.ConnectID;
	}	
	
	/**
	 * Only the proxy link counts here; the login and gate sockets are ignored.
	 */
	public boolean getConnectState()
    {
    	if(myProxySocket!=null)
    		return true;
    	else
    		return false;
    }
	
	public int getDelayInTime(int accountID)
	{
		HeartBeat h = (HeartBeat) myServiceArray[2];
		return h.getDelayByClientID(accountID);
	}
  		
	public int getGameID()
	{
		return myPlayerInfo.GameID;
	}
	
	public String getGameName()
	{
		return myPlayerInfo.GameName;
	}
	
	public boolean getGameState()
	{
		return isPlayingGame;
	}
	
	public String getGameVersion()
	{
		return GameVersion;
	}
	
	public String getLoginName()
	{
		return myPlayerInfo.LoginName;
	}
 
	public String getLoginPWD()
	{
		return myPlayerInfo.LoginPWD;
	}
    
	public int getMyDelay()
	{
		HeartBeat h = (HeartBeat) myServiceArray[2];
		return h.getDelay();
	}

	public short getOnlineCount()
	{
		return myPlayerInfo.stOnlineCount;
	}
   
	/**
	 * Seat and player queries are answered by the Room service in slot 5.
	 */
	public ProtcPlayerInfo getPlayAccountBySeatIndex(short seatIndex)
	{
		Room r = (Room) myServiceArray[5];	
		return r.getPlayAccountBySeatIndex(seatIndex);
	}
	
    /**
     * Copies getAccount.length bytes, so a buffer longer than szCharacterName throws
     * IndexOutOfBoundsException.
     */
    public void getPlayerAccount(byte[] getAccount)
    {
     	System.arraycopy(myPlayerInfo.szCharacterName, 0, getAccount, 0,getAccount.length);
    }
    
	public String getPlayerAccountByIndex(short index)
	{
		Room r = (Room) myServiceArray[5];	
		return r.getPlayerAccountByIndex(index);
	}
	
	public int getPlayerAccountIDByIndex(short seatIndex)
	{
		Room r = (Room) myServiceArray[5];	
		return r.getPlayerAccountIDBySeatIndex(seatIndex);
	}

	public short getPlayerID()
	{
		return myPlayerInfo.PlayerID;
	}
	
	public short getPlayerIDBySeatIndex(short seatIndex)
	{
		Room r = (Room) myServiceArray[5];	
		return r.getPlayerIDBySeatIndex(seatIndex);
	}
	
    public short getProxyConnectID()
    {
    	return myPlayerInfo.ProxyConnectID;
    }
    
	public int getRoomID()
	{
		return myPlayerInfo.RoomID;
	}
	
    public byte getRoomType()
    {
    	return myPlayerInfo.bRoomType;
    }
	
    public int getSeatDelay(short seatIndex)
	{
		Room r = (Room) myServiceArray[5];	
		return r.getSeatDelay(seatIndex);
	}

    public boolean getSeatEmpty(short seatIndex)       //位置是否空
	{
    	Room r = (Room) myServiceArray[5];	
		return r.getSeatEmpty(seatIndex);
	}
    
	public short getSeatIndex()
	{
		return  myPlayerInfo.stSeatIndex;
	}

	public short getSeatIndexByPlayerID(short PlayerID)
	{
		Room r = (Room) myServiceArray[5];	
		return r.getSeatIndexByPlayerID(PlayerID);
	}
    
	public boolean getSeatReady(short seatIndex)      //座位上的准备状态
	{
		Room r = (Room) myServiceArray[5];	
		return r.getSeatReady(seatIndex);
	}

	public short getSeats()
	{
		return  myPlayerInfo.stSeatCount;
	}
  
	public long getSessionKey()
	{
		return myPlayerInfo.i64SessionKey;
	}
	
	/**
	 * Only a positive byte counts as VIP, so negative stored values read as false.
	 */
	public boolean isVIP()
	{
		if(myPlayerInfo.isVIP>0)
			return true;
		else
			return false;
	}
	
	public int leaveRoom()
	{
		Room r = (Room) myServiceArray[5];	
		return r.leaveRoom();
	}
	/**
	 * With no callback, socketDisconnect(3) closes the proxy. Its CallGameDisconnect call then
	 * does nothing, because it also requires a callback.
	 */
	public void onGameRun()
	{
		if(mSDKCallBack!=null )
		{	
			mSDKCallBack.onGameStart(myPlayerInfo.GameID,myPlayerInfo.RoomID,PlayNo,PlayTicket);
		}
		else
		{
			socketDisconnect(3);
		}
	}
	
	/**
	 * Re-arms the disconnect guard so that a drop during the new game is reported. The callback
	 * runs with type 1 on its own thread.
	 */
	public void onLoadGameScense()
	{
		if(mSDKCallBack!=null )
		{	
			bGameDisconnectCall = false;
			LoadScenseRunnable x = new LoadScenseRunnable(this);
			x.CallBackType = 1;
			Thread t=new Thread(x,"onBeginLoadScense");
			t.start();
		}
		else
		{
			socketDisconnect(3);
		}
	}

	/**
	 * Like enterHall, but it starts MainActivity and marks the entry as quick.
	 */
	public void quickStart()
	{
		if(!haveEnter)
		{
			haveEnter=true;
			isQuickEnter = true;					
			Intent intent=new Intent(Common.getContext(),MainActivity.class);
			Common.getContext().startActivity(intent);
		}
	}
	
	public  int readZoneList()
	{		
		HttpGet s = (HttpGet) myServiceArray[0];
	 	return s.readZoneList();
	}

	public  void ready()
	{
		Room r = (Room) myServiceArray[5];	
		r.ready();
	}
	
	public int search()
	{
		GameHall s = (GameHall) myServiceArray[3];
		return s.searchPlayer();
	}

	public void sendData(byte[] pData,int len)
	{				
		Package s = (Package) myServiceArray[7];
		s.sendData(pData,0,len);
	}	
    
	/**
	 * Returns the Package result only when bNoLock is true; otherwise it always returns true.
	 */
	public boolean sendData(byte[] pData,int len,boolean bNoLock)
	{				
		Package s = (Package) myServiceArray[7];
		boolean v= s.sendData(pData,0,len);
		if(bNoLock==true)
			return v;
		else
			return true;
	}	
    
    
    /**
     * Posts to the handler of the service in the given slot. An empty slot or a null handler posts
     * nothing.
     */
    public void sendMessage(int index,int sMsg,int sExc1,int sExc2)
    {
		Business b=myServiceArray[index];	 
		if(b!=null)
		{ 	
			sendMessage(b.mHandle,sMsg,sExc1,sExc2);
        }
    }
  
    /**
     * The two ints travel as Message.arg1 and arg2, and the optional object overload sets
     * Message.obj.
     */
    public void sendMessage(Handler mHandle,int sMsg,int sExc1,int sExc2)
    {
       	if(mHandle!=null)
       	{
       		Message msg = mHandle.obtainMessage(sMsg, sExc1, sExc2);			        		
   			mHandle.sendMessage(msg);	
       	}
    } 
   
    public void sendMessage(Handler mHandle,int sMsg,int sExc1,int sExc2,Object x)
    {
    	if(mHandle!=null)
       	{
	        Message msg = mHandle.obtainMessage(sMsg, sExc1, sExc2,x);						
			mHandle.sendMessage(msg);
       	}
    }  
    
    /**
     * Writes straight to the proxy socket without going through the Package service, and returns
     * true whatever the write returned.
     */
    public boolean sendMsgPingPlayer(byte[] pData,int len)
    {
    	writeProxy(pData,0,len);
    	return true;
    }
	
	public void setAccountID(int dwAccountID)
	{
		myPlayerInfo.dwAccountID = dwAccountID;
	}
	
    public void setCallBack(WlanGameCallBack game)    //回调函数接口
    {
    	mSDKCallBack = game;
    }

	public void setConnectID(short stID) 
	{
		myPlayerInfo.ConnectID = stID;
	}
	
	public void setConnectInfo(int ping)
    { 
    	myPlayerInfo.ping = ping;
    }
	
	/**
	 * A true dataType means play has stopped; for example, setDataType(false) marks the game as
	 * playing, which stops proxy timeouts from being posted.
	 */
	public void setDataType(boolean dataType)
	{
		isPlayingGame = !dataType;		
		if(myProxySocket!=null)
			myProxySocket.setDataType(dataType);	
	}
	
    public void setGameID(int GameID)       //GAME游戏ID
	{
		myPlayerInfo.GameID = GameID;
	}
	
	/**
	 * Stores a copy of the string; a null argument throws NullPointerException.
	 */
	public void setGameName(String str)
	{
		myPlayerInfo.GameName = new String(str);
	}
	
	public void setGameVersion(String str) 
	{
		GameVersion =  str;
	}
	
	/**
	 * Indexes of 8 or more are ignored. Index 5 also gives its handler to slots 6 and 7, so Room,
	 * LoginExchange and Package all post to the same handler.
	 */
	public void setHandle(Handler mHandle,int index)
	{
		if(index<8)
		{
			Business b= myServiceArray[index];
			if(b!=null)
			{
				b.mHandle = mHandle;
			}
			if(5==index)
			{
				myServiceArray[6].mHandle=mHandle;
				myServiceArray[7].mHandle=mHandle;	
			} 
		}
	}
	
	public void setLoginName(String str)
	{
		myPlayerInfo.LoginName = str;
	}

    public void setLoginPWD(String str)
	{
		myPlayerInfo.LoginPWD = str;
	} 
    
    public void setOnlineCount(short onlineCount)
    {
    	myPlayerInfo.stOnlineCount = onlineCount;
    }

    public void setPlayNo(String PlayNo)
	{
		this.PlayNo = PlayNo;		
	}
    /**
     * The ticket bytes are turned into a string once here, and that string is later passed to
     * onGameStart.
     */
    public void setPlayTicket(byte [] TicketCode)
    {
    	PlayTicket = ConstDef.byteArray2String(TicketCode);
    }
	
     /**
      * Copies szCharacterName.length bytes, so a shorter source array throws
      * IndexOutOfBoundsException.
      */
     public void setPlayerAccount(byte[] setAccount) 
     {
     	System.arraycopy(setAccount, 0, myPlayerInfo.szCharacterName, 0,myPlayerInfo.szCharacterName.length);
     }
     
    public void setPlayerID(short playerID)
    {
    	myPlayerInfo.PlayerID = playerID;
    }
    
    public void setProxyConnectID(short stProxyConnectID) //ProxyConnectID 
    {
    	myPlayerInfo.ProxyConnectID = stProxyConnectID;
    }    	

	public void setPubHandle(Handler mHandle)
	{
		pubHandler = mHandle;
	}
    
	public void setRoomID(int RoomID)
	{
		myPlayerInfo.RoomID = RoomID;
	}
	
	public void setRoomType(byte bRoomType)
	{
		myPlayerInfo.bRoomType = bRoomType;		
	}
	 
    public void setSeatIndex(short stSeatIndex)		//座位ID	        
	{
		myPlayerInfo.stSeatIndex = stSeatIndex;
	}

	public void setSeats(short sSeats)		//座位数量
	{
		myPlayerInfo.stSeatCount = sSeats;
	}
	
	public void setSessionKey(long SessionKey)
	{
		myPlayerInfo.i64SessionKey = SessionKey;
	}
	
    public void setVIP(byte vip)
    {
    	myPlayerInfo.isVIP = vip;
    }

	/**
	 * Indexes 1 and 2 close their link and post OnDisconnect with arg1 4 and arg2 set to the
	 * index. Index 3 reports through the SDK callback instead of pubHandler. Other values do
	 * nothing.
	 */
	public void socketDisconnect(int index)	
	{			 			
	     switch(index)
	     {
	     	case 1:
	     		Common.getBusinessCenter().closeLoginSocket();
	     		sendMessage(pubHandler,ProtocolHandler.OnDisconnect,4 , index);
	     		break;
	     	case 2:
	     		Common.getBusinessCenter().closeGateSocket();
	     		sendMessage(pubHandler,ProtocolHandler.OnDisconnect,4 , index);
	     		break;
	     	case 3:
	     		Common.getBusinessCenter().closeProxySocket();
	     		CallGameDisconnect();		
	     		break;
	     }
	}
		
	/**
	 * The distinct return codes, 1009 for no gate socket here and 1008 for no proxy socket in
	 * writeProxy, tell the caller which link was missing.
	 */
	public int write(byte[] b,int offset,int len)
	{				
		if( myGateSocket!=null)
			return myGateSocket.write(b, offset,len);
		else
			return 1009;
	} 
		
	public int writeProxy(byte[] b,int offset,int len)
	{
		if( myProxySocket!=null)
			return myProxySocket.write(b, offset,len);
		else
			return 1008;	
	} 
  
    /**
     * Clears every service that is present, then runs this object's own clear.
     */
    private void clearAll()
    { 
    	for(int i=0;i<8;i++)
    	{
    		if( myServiceArray[i]!=null )
    			myServiceArray[i].clear();
    	}
    	clear();
    }
    
    /**
     * Closes every service that is present, then closes all three sockets in the order login,
     * gate, proxy.
     */
    private void closeAll()
    { 
    	for(int i=0;i<8;i++)
    	{
    		if( myServiceArray[i]!=null )
    			myServiceArray[i].close();
    	}   		
    	closeAllSocket();
    }
    
    private void closeAllSocket()
    { 
    	closeLoginSocket();
    	closeGateSocket();   	
    	closeProxySocket();
    }
    
    private void clear()
    {

    }
    
    /**
     * Slots 0 and 7 receive no message ids, so they are reached only through direct calls. Slot 4
     * stays null.
     */
    private void initService()
    {
    	for(int i=0;i<8;i++)
    	{
    		myServiceArray[i]=null;
    	}
    	
    	Business	myHttpGet = new HttpGet();
    	Business	myBusAuthorize = new Authorize();  
    	Business	myBusHeartBeat = new HeartBeat();  
    	Business	myBusGameHall = new GameHall();  
    	Business	myBusRoom = new Room();  
    	Business	myBusLoginExchange = new LoginExchange();  
    	Business	myBusPackage = new Package();  
    	    	    	
    	myServiceArray[0] = myHttpGet;  	
        myServiceArray[1] = myBusAuthorize;        
        mySparseArray.put(102, myBusAuthorize);
        mySparseArray.put(106, myBusAuthorize);
        mySparseArray.put(108, myBusAuthorize);
        
        myServiceArray[2] = myBusHeartBeat;
        mySparseArray.put(109, myBusHeartBeat);
        mySparseArray.put(171, myBusHeartBeat);
      
        myServiceArray[3] = myBusGameHall;
        mySparseArray.put(119, myBusGameHall);
        mySparseArray.put(114, myBusGameHall);
        mySparseArray.put(116, myBusGameHall);
        mySparseArray.put(118, myBusGameHall);
        
        myServiceArray[5] = myBusRoom;
        mySparseArray.put(120, myBusRoom);
        mySparseArray.put(122, myBusRoom);
        mySparseArray.put(121, myBusRoom);
        mySparseArray.put(123, myBusRoom);
        mySparseArray.put(124, myBusRoom);
        mySparseArray.put(125, myBusRoom);
        mySparseArray.put(126, myBusRoom);

        
        myServiceArray[6] = myBusLoginExchange;   
        mySparseArray.put(129, myBusLoginExchange);
        mySparseArray.put(131, myBusLoginExchange);
        mySparseArray.put(135, myBusLoginExchange);
        mySparseArray.put(137,myBusLoginExchange);

        myServiceArray[7] = myBusPackage;
    	clear();
    }

	/**
	 * Reads mSDKCallBack when it runs, not when it is created, so a callback dropped by exitSDK in
	 * the meantime means nothing is called. Type 1 calls onBeginLoadScense with the seat index,
	 * type 2 calls onDisconnect, and type 0 does nothing.
	 */
	static class LoadScenseRunnable implements Runnable 
	{
		final BusinessCenter center;
		int CallBackType;
		LoadScenseRunnable(BusinessCenter center) 
		{
			this.center = center;
			CallBackType = 0;
		}
	    public void run() 
	    { 
	    	WlanGameCallBack callBack = center.mSDKCallBack;
	    	if(callBack!=null )
			{
				switch(CallBackType)
				{
					case 1:
						callBack.onBeginLoadScense(center.myPlayerInfo.stSeatIndex);
						break;
					case 2:
						callBack.onDisconnect();
						break;
					default:
						break;
				}
			}
	    }
	}

}
