package com.zenvalia.modbus;

import com.tridium.basicdriver.message.Message;
import com.tridium.modbusCore.client.BModbusClientDevice;
import com.tridium.modbusCore.client.BModbusClientNetwork;
import com.tridium.modbusCore.client.datatypes.BModbusClientPresetRegister;
import com.tridium.modbusCore.client.datatypes.BModbusClientPresetRegisters;
import com.tridium.modbusCore.client.point.BModbusClientPointDeviceExt;
import com.tridium.modbusCore.datatypes.BFlexAddress;
import com.tridium.modbusCore.enums.BAddressFormatEnum;
import com.tridium.modbusCore.enums.BDataTypeEnum;
import com.tridium.modbusCore.messages.ModbusWriteRequest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.baja.control.trigger.BIntervalTriggerMode;
import javax.baja.control.trigger.BTimeTrigger;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.status.BStatus;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BRelTime;
import javax.baja.sys.Clock;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Component that writes the station clock to six consecutive holding registers, in the order hour,
 * minute, second, year, month, day, starting at startingAddress (default 61440 decimal,
 * read-only).
 */
@NiagaraType
@NiagaraProperties( 
	 {
		@NiagaraProperty(
		    name = "startingAddress",
		    type = "BFlexAddress",
		    flags = Flags.READONLY,
		    defaultValue = "new BFlexAddress(BAddressFormatEnum.decimal, \"61440\")"
		),
		@NiagaraProperty(
		    name = "syncTrigger",
		    type = "BTimeTrigger",
		    defaultValue = "new BTimeTrigger(BIntervalTriggerMode.make(BRelTime.makeMinutes(15)))"
		),         
		@NiagaraProperty(
		    name = "hour",
		    type = "BModbusClientPresetRegister",
		    defaultValue = "new BModbusClientPresetRegister()"
		),
		@NiagaraProperty(
			    name = "minute",
			    type = "BModbusClientPresetRegister",
			    defaultValue = "new BModbusClientPresetRegister()"
			),
		@NiagaraProperty(
			    name = "second",
			    type = "BModbusClientPresetRegister",
			    defaultValue = "new BModbusClientPresetRegister()"
			),
		@NiagaraProperty(
			    name = "year",
			    type = "BModbusClientPresetRegister",
			    defaultValue = "new BModbusClientPresetRegister()"
			),
		@NiagaraProperty(
			    name = "month",
			    type = "BModbusClientPresetRegister",
			    defaultValue = "new BModbusClientPresetRegister()"
			),
		@NiagaraProperty(
			    name = "day",
			    type = "BModbusClientPresetRegister",
			    defaultValue = "new BModbusClientPresetRegister()"
			)
	 }
)
public class BModbusToSedonaDateTime
	extends BModbusClientPresetRegisters
{
	// Redeclares inherited slots as read-only so every write goes through doWrite and each
	// register is sent as an integer.
	public static final Property writeOnInputChange = newProperty(Flags.READONLY, false, null);
	public static final Property dataType = newProperty(Flags.READONLY, BDataTypeEnum.integerType, null);

	//region Property "startingAddress"

	/**
	 * Get the {@code startingAddress} property.
	 * @see #setStartingAddress
	 */
	public BFlexAddress getStartingAddress() { return (BFlexAddress)get(startingAddress); }

	/**
	 * Set the {@code startingAddress} property.
	 * @see #getStartingAddress
	 * */
	public void setStartingAddress(BFlexAddress v) { set(startingAddress, v, null); }

	/**
	 * Slot for the {@code startingAddress} property.
	 * @see #getStartingAddress
	 * @see #setStartingAddress
	 */
	public static final Property startingAddress = newProperty(Flags.READONLY, new BFlexAddress(BAddressFormatEnum.decimal, "61440"), null);
   //endregion

  //region Property "syncTrigger"
    public static final Property syncTrigger = newProperty(0, new BTimeTrigger(BIntervalTriggerMode.make(BRelTime.makeMinutes(15))), null);
    public BTimeTrigger getSyncTrigger() { return (BTimeTrigger)get(syncTrigger);}
    public void setSyncTrigger(BTimeTrigger v) { set(syncTrigger, v, null); }
 //endregion

  /**
    * Get the {@code hour} property.
    * @see #setHour
    */
    public BModbusClientPresetRegister getHour() { return (BModbusClientPresetRegister)get(hour); }
    
    /**
    * Set the {@code hour} property.
    * @see #getHour
    * */
    public void setHour(BModbusClientPresetRegister v) { set(hour, v, null); }
    
    /**
    * Slot for the {@code hour} property.
    * @see #getHour
    * @see #setHour
    */
    public static final Property hour = newProperty(0, new BModbusClientPresetRegister(), null);
  //endregion

   /**
     * Get the {@code minute} property.
     * @see #setMinute
     */
     public BModbusClientPresetRegister getMinute() { return (BModbusClientPresetRegister)get(minute); }
     
     /**
     * Set the {@code minute} property.
     * @see #getMinute
     * */
     public void setMinute(BModbusClientPresetRegister v) { set(minute, v, null); }
     
     /**
     * Slot for the {@code minute} property.
     * @see #getMinute
     * @see #setMinute
     */
     public static final Property minute = newProperty(0, new BModbusClientPresetRegister(), null);
   //endregion

    /**
      * Get the {@code second} property.
      * @see #setSecond
      */
      public BModbusClientPresetRegister getSecond() { return (BModbusClientPresetRegister)get(second); }
      
      /**
      * Set the {@code second} property.
      * @see #getSecond
      * */
      public void setSecond(BModbusClientPresetRegister v) { set(second, v, null); }
      
      /**
      * Slot for the {@code second} property.
      * @see #getSecond
      * @see #setSecond
      */
      public static final Property second = newProperty(0, new BModbusClientPresetRegister(), null);
    //endregion

    /**
      * Get the {@code year} property.
      * @see #setYear
      */
      public BModbusClientPresetRegister getYear() { return (BModbusClientPresetRegister)get(year); }
      
      /**
      * Set the {@code year} property.
      * @see #getYear
      * */
      public void setYear(BModbusClientPresetRegister v) { set(year, v, null); }
      
      /**
      * Slot for the {@code year} property.
      * @see #getYear
      * @see #setYear
      */
      public static final Property year = newProperty(0, new BModbusClientPresetRegister(), null);
    //endregion

    /**
      * Get the {@code month} property.
      * @see #setMonth
      */
      public BModbusClientPresetRegister getMonth() { return (BModbusClientPresetRegister)get(month); }
      
      /**
      * Set the {@code month} property.
      * @see #getMonth
      * */
      public void setMonth(BModbusClientPresetRegister v) { set(month, v, null); }
      
      /**
      * Slot for the {@code month} property.
      * @see #getMonth
      * @see #setMonth
      */
      public static final Property month = newProperty(0, new BModbusClientPresetRegister(), null);
    //endregion

    /**
      * Get the {@code day} property.
      * @see #setDay
      */
      public BModbusClientPresetRegister getDay() { return (BModbusClientPresetRegister)get(day); }
      
      /**
      * Set the {@code day} property.
      * @see #getDay
      * */
      public void setDay(BModbusClientPresetRegister v) { set(day, v, null); }
      
      /**
      * Slot for the {@code day} property.
      * @see #getDay
      * @see #setDay
      */
      public static final Property day = newProperty(0, new BModbusClientPresetRegister(), null);
    //endregion


	@Override
	public Type getType() { return TYPE; }
	public static final Type TYPE = Sys.loadType(BModbusToSedonaDateTime.class);

	// Set as a side effect of getDevice(): the address of the nearest BModbusClientDevice
	// ancestor, or 0 when there is none.
	int devAddr;
	

	  /**
	    * See the {@link #syncTrigger} property
	    */

	    @Override
	    public void started() throws Exception
	    {
	        super.started();
	        
	        // Each firing of syncTrigger (every 15 minutes by default) invokes the write action,
	        // which resends the current time.
	        if(get("retryLink")==null)
	        this.linkTo("retryLink",getSyncTrigger(), BTimeTrigger.fireTrigger, write);
	       
	    }

	    public void doWrite()
	    {
	        // One clock snapshot is taken so that all six fields describe the same instant.
	        BAbsTime t  = Clock.time();
	        
	        
	        getHour().setValue(t.getHour());
	        getMinute().setValue(t.getMinute());
	        getSecond().setValue(t.getSecond());
	        getYear().setValue(t.getYear());
	        // The month ordinal is zero-based, so January is written as 1 and December (ordinal
	        // 11) as 12.
	        getMonth().setValue(1 + t.getMonth().getOrdinal());
	        getDay().setValue(t.getDay());
	        
	        // The registers must be filled before this call, because it sends whatever values they
	        // hold at that moment.
	        writePresetValues();
	    }
	  
	  // Rounds half away from zero, clamps to 0..65535 and returns the value as two big-endian
	  // bytes. For example, 14.6 becomes 15.1, which truncates to 15 and gives {0x00, 0x0F}. An
	  // input of 70000 clamps to {0xFF, 0xFF}, and -3.2 becomes -3.7, which clamps to 0.
	  private final byte[] toIntegerByteArray(float newValue)
	  {
	    byte[] data = new byte[2];
	    float nv = newValue >= 0.0F ? newValue + 0.5F : newValue - 0.5F;


	    if (nv > 0xFFFF) {
	      nv = 0xFFFF;
	    }
	    else if (nv < 0.0F) {
	      nv = 0.0F;
	    }
	    int n = (int)nv;
	    // High byte first, matching Modbus register byte order.
	    data[0] = (byte)((n & 0xFF00) >> 8);
	    data[1] = (byte)(n & 0xFF);

	    return data;
	  }
	  
	    @Override
	    public void writePresetValues()
		{
	        
	        // getDevice() must run before the devAddr test below because it is what assigns
	        // devAddr.
	        BModbusClientDevice dev = this.getDevice();
	        
	        BModbusClientNetwork ntw = this.getNetwork();
	        
	    	// With a device ancestor, the inherited per-device write is used. Otherwise a raw
	    	// request goes to unit address 0, which Modbus treats as broadcast.
	    	if(devAddr>0)
	    	{
	    		super.writePresetValues();
	    	}
	    	else
	    	{
	    		// Child order fixes register order, so reordering the hour to day slots changes
	    		// which register receives which field.
	    		final BModbusClientPresetRegister[] clientregisters = 	getChildren(BModbusClientPresetRegister.class);
	        	if (clientregisters == null || clientregisters.length <= 0)
	      		  return;
	        	
	      
	        	// Two bytes per register, so six registers give a 12-byte payload.
	        	ByteArrayOutputStream out = new ByteArrayOutputStream();
	        	for (int i = 0; i < clientregisters.length; i++)
	        	{
	        		float f = clientregisters[i].getValue();	
	        		   
	        		try {
						out.write(toIntegerByteArray(f));
					} catch (IOException e) {
					}  
	        	}
	        	   
	        // Function 16 writes multiple holding registers; the quantity is the number of child
	        // registers.
	        int functionCode  = 16;	
	        int dataAddress = this.getAbsoluteStartingAddress().getDataAddress();
	        
	        
	        ModbusWriteRequest msg = new ModbusWriteRequest(ntw.getModbusMode(),dev, devAddr, functionCode ,
	        		 dataAddress, clientregisters.length, out.toByteArray());
	
	    
	        // Broadcast writes get no reply from slaves, so no response is awaited.
	        msg.setResponseExpected(false);
	        ntw.sendAsyncWrite(msg, this, BRelTime.make(10L), 0);
	       
	    	}
	    }
	    
	    /**
	     * Process a success or failure message
	     *
	     * @param message
	     */
	    @Override
	    public void processMessage(final Message message)
	    {
	    	// Only the addressed path receives a real reply. For broadcast, success is reported as
	    	// soon as the message is processed.
	    	if(devAddr>0)
	    	{
	    		super.processMessage(message);
	    	}
	    	else
	    	{
	    		fireWriteSuccessful(null);
	    	}
	    }
	    
	   
	    
	    // Walks up the tree to the first BModbusClientDevice and records its address in devAddr.
	    public BModbusClientDevice getDevice()
	    {
	        
	        for (BComplex metaparent=this.getParent();metaparent!=null;
	             metaparent=metaparent.getParent())
	        {
	            if(  metaparent instanceof BModbusClientDevice)
	            {
	                BModbusClientDevice modbusclient=(BModbusClientDevice)metaparent;
	                
	                 devAddr=modbusclient.getDeviceAddress();
	                
	                return modbusclient;
	               
	            }
	        	   
	        }
	        // With no device ancestor, devAddr becomes 0 and the network's first device, if any,
	        // serves only as the context for the request.
	        devAddr=0;
	        if(this.getNetwork().getDevices().length==0) return null;
	        return (BModbusClientDevice)this.getNetwork().getDevices()[0];
	
	    
	    }
	    
	    // Returns the nearest BModbusClientNetwork ancestor, or null if there is none.
	    public BModbusClientNetwork getNetwork()
	    {
	        BComplex metaparent;
	        for (metaparent=this.getParent();metaparent!=null;
	             metaparent=metaparent.getParent())
	        {
	            if(metaparent instanceof BModbusClientNetwork)
	            {
	                return (BModbusClientNetwork)metaparent;
	            }
	        }
	        return null;
	    }
	    
	  


    public void setStatus(BStatus st)
    {
        this.set(status,BStatus.DEFAULT ,null);
    }
    
    public void doAddPresetRegisterValue(BModbusClientPresetRegister r) {}
    

    // Allows placement under a network, a device, or a device's point extension; getDevice and
    // getNetwork rely on one of these ancestors.
    public boolean isParentLegal(BComponent component)
    {
      return component instanceof BModbusClientNetwork ||
        component instanceof BModbusClientPointDeviceExt ||
        component instanceof BModbusClientDevice;
    }
    
   
}
