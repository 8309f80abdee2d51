/*
 * Stand-in for the hidapi library (com.codeminders.hidapi, 1.1 API) and for the USB-PMBus dongle
 * with the chips behind it: an opened HID device that is the dongle (see HIDManager).
 *
 * Every report is 64 bytes; a request starts with 0x01 and [1] says what it is:
 *   04 00 ..  I2C config write                    no reply
 *   04 01     I2C config read                     reply [1] status 0, [2..4] the config bytes
 *   05 00 ..  I2C clock rate write                no reply
 *   06 A N 01 C        PMBus read   (A = address << 1 | 1, C = command): reply [1] status,
 *                      from [2] N bytes of the register, or (N = 0, a block) the register as
 *                      stored, which for a block is its count and then its data
 *   06 A M 01 C d..    PMBus write  (A = address << 1): the M bytes d.. are stored as the
 *                      register; reply [1] status
 *   06 19 N 00         alert response address read (no command byte): reply [2] = address << 1
 *                      of the lowest alerting chip, [3] its PEC; that chip then stops alerting
 *                      until a write sets a STATUS register (78-82) of it non-zero again. With no
 *                      chip alerting the reply is a NACK and [2..3] still hold the last answer.
 *                      A read with a command byte at 19 is an ordinary transfer to address 0x0C.
 * Status: bit 0 set = NACK (no chip at the address, or no chip alerting for the ARA read);
 * bit 7 set = SALERT asserted, i.e. some chip that has not answered the ARA since its last fault
 * holds a non-zero STATUS_BYTE or STATUS_WORD.
 * A reply is ready one USB frame (1 ms) after its request: a blocking read waits for it, a
 * non-blocking read before then returns 0 and leaves the buffer as it is.
 *
 * Each chip is a plain register memory: bytes stored under (page, command) as they travel on the
 * bus after the command code. A write to PAGE (0x00) also selects the page later commands of that
 * address use. CLEAR_FAULTS (0x03) zeroes the STATUS registers (78-82) of the selected page.
 * A read returns what is stored, padded with zeros to the length asked; an unset
 * register reads as zeros (a block with count 0). Registers the bus file gives for all pages ("*")
 * are shared by every page.
 */
package com.codeminders.hidapi;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class HIDDevice
{
	private static final int REPORT_SIZE = 64;
	private static final int STATUS_NACK = 0x01;
	private static final int STATUS_SALERT = 0x80;
	private static final int ARA_READ_ADDRESS = 0x19;
	private static final long REPLY_DELAY_NANOS = 1_000_000L;

	private final HIDDeviceInfo info;
	private final Bus bus;
	private final Deque<byte[]> replies = new ArrayDeque<>();
	private final Deque<Long> replyTimes = new ArrayDeque<>();
	private final byte[] i2cConfig = new byte[3];
	private final byte[] araAnswer = new byte[2];
	private boolean blocking = false;
	private boolean open = true;

	HIDDevice(HIDDeviceInfo info, Bus bus)
	{
		this.info = info;
		this.bus = bus;
	}

	public synchronized void enableBlocking() throws IOException
	{
		checkOpen();
		blocking = true;
	}

	public synchronized void disableBlocking() throws IOException
	{
		checkOpen();
		blocking = false;
	}

	/** Takes one request report and queues the reply the dongle sends for it, if any. */
	public synchronized int write(byte[] data) throws IOException
	{
		checkOpen();
		byte[] request = Arrays.copyOf(data, REPORT_SIZE);
		if (request[0] != 0x01)
			return data.length;
		switch (request[1])
		{
			case 0x04:
				if (request[2] == 0x00)
					System.arraycopy(request, 3, i2cConfig, 0, i2cConfig.length);
				else
				{
					byte[] reply = newReply(0);
					System.arraycopy(i2cConfig, 0, reply, 2, i2cConfig.length);
					queueReply(reply);
				}
				break;
			case 0x06:
				queueReply(transfer(request));
				break;
			default:
				// the clock rate and anything else the dongle takes without an answer
				break;
		}
		return data.length;
	}

	/** Hands out the oldest queued reply once it is ready; a non-blocking read does not wait. */
	public synchronized int read(byte[] buf) throws IOException
	{
		checkOpen();
		if (replies.isEmpty())
		{
			if (blocking)
				throw new IOException("read would block forever: no report pending");
			return 0;
		}
		long wait = replyTimes.peek() - System.nanoTime();
		if (wait > 0)
		{
			if (!blocking)
				return 0;
			// like the native read, an interrupt neither ends the wait nor leaves the reply queued
			boolean interrupted = false;
			while ((wait = replyTimes.peek() - System.nanoTime()) > 0)
			{
				try
				{
					Thread.sleep(wait / 1_000_000L, (int)(wait % 1_000_000L));
				} catch (InterruptedException e)
				{
					interrupted = true;
				}
			}
			if (interrupted)
				Thread.currentThread().interrupt();
		}
		replyTimes.poll();
		byte[] reply = replies.poll();
		int length = Math.min(buf.length, reply.length);
		System.arraycopy(reply, 0, buf, 0, length);
		return length;
	}

	public synchronized void close() throws IOException
	{
		open = false;
		replies.clear();
		replyTimes.clear();
	}

	public String getManufacturerString() throws IOException
	{
		checkOpen();
		return info.getManufacturerString();
	}

	public String getProductString() throws IOException
	{
		checkOpen();
		return info.getProductString();
	}

	public String getSerialNumberString() throws IOException
	{
		checkOpen();
		return info.getSerialNumberString();
	}

	private void checkOpen() throws IOException
	{
		if (!open)
			throw new IOException("HID device is closed");
	}

	private void queueReply(byte[] reply)
	{
		replies.add(reply);
		replyTimes.add(System.nanoTime() + REPLY_DELAY_NANOS);
	}

	private byte[] newReply(int status)
	{
		byte[] reply = new byte[REPORT_SIZE];
		reply[0] = 0x01;
		reply[1] = (byte)status;
		return reply;
	}

	/** One I2C transfer: request [2] 8-bit address, [3] byte count, [5] command, data from [6]. */
	private byte[] transfer(byte[] request)
	{
		synchronized (bus)
		{
			int address8 = request[2] & 0xFF;
			int count = request[3] & 0xFF;
			int command = request[5] & 0xFF;
			byte[] reply;
			if (address8 == ARA_READ_ADDRESS && request[4] == 0)
			{
				Chip alerting = bus.firstAlerting();
				reply = newReply(alerting == null ? STATUS_NACK : 0);
				if (alerting != null)
				{
					araAnswer[0] = (byte)(alerting.address << 1);
					araAnswer[1] = crc8(new byte[] { (byte)ARA_READ_ADDRESS, araAnswer[0] });
					alerting.answeredAra = true;
				}
				System.arraycopy(araAnswer, 0, reply, 2, araAnswer.length);
			}
			else
			{
				Chip chip = bus.chips.get(address8 >> 1);
				if (chip == null)
					reply = newReply(STATUS_NACK);
				else if ((address8 & 0x01) == 1)
				{
					reply = newReply(0);
					byte[] stored = chip.read(command);
					int length = (count == 0) ? stored.length : count;
					System.arraycopy(stored, 0, reply, 2, Math.min(Math.min(length, stored.length), REPORT_SIZE - 2));
				}
				else
				{
					reply = newReply(0);
					chip.write(command, Arrays.copyOfRange(request, 6, Math.min(6 + count, REPORT_SIZE)));
				}
			}
			if (bus.firstAlerting() != null)
				reply[1] |= (byte)STATUS_SALERT;
			return reply;
		}
	}

	/** SMBus PEC: CRC-8, polynomial x^8 + x^2 + x + 1. */
	private static byte crc8(byte[] bytes)
	{
		int crc = 0;
		for (byte b : bytes)
		{
			crc ^= b & 0xFF;
			for (int bit = 0; bit < 8; bit++)
				crc = ((crc & 0x80) != 0) ? ((crc << 1) ^ 0x07) & 0xFF : (crc << 1) & 0xFF;
		}
		return (byte)crc;
	}

	/** One chip on the bus: its register memory and the page PAGE selected. */
	static class Chip
	{
		static final int ALL_PAGES = -1;
		private static final int PAGE = 0x00;
		private static final int CLEAR_FAULTS = 0x03;
		private static final int STATUS_BYTE = 0x78;
		private static final int STATUS_WORD = 0x79;
		private static final int STATUS_LAST = 0x82;

		final int address;
		private final Map<Integer, byte[]> registers = new HashMap<>();
		private int page = 0;
		boolean answeredAra = false;

		Chip(int address)
		{
			this.address = address;
		}

		private static int key(int page, int command)
		{
			return (page << 8) | command;
		}

		void preset(int page, int command, byte[] bytes)
		{
			registers.put(key(page, command), bytes);
			if (command == PAGE && bytes.length > 0)
				this.page = bytes[0] & 0xFF;
		}

		byte[] read(int command)
		{
			byte[] stored = registers.get(key(page, command));
			if (stored == null)
				stored = registers.get(key(ALL_PAGES, command));
			return (stored == null) ? new byte[0] : stored;
		}

		void write(int command, byte[] bytes)
		{
			if (command >= STATUS_BYTE && command <= STATUS_LAST)
			{
				for (byte b : bytes)
					if (b != 0)
						answeredAra = false;
			}
			if (command == PAGE)
				preset(ALL_PAGES, PAGE, bytes);
			else if (command == CLEAR_FAULTS)
			{
				for (int status = STATUS_BYTE; status <= STATUS_LAST; status++)
					if (read(status).length > 0)
						write(status, new byte[read(status).length]);
			}
			else if (!registers.containsKey(key(page, command)) && registers.containsKey(key(ALL_PAGES, command)))
				registers.put(key(ALL_PAGES, command), bytes);
			else
				registers.put(key(page, command), bytes);
		}

		boolean isAlerting()
		{
			if (answeredAra)
				return false;
			for (Map.Entry<Integer, byte[]> register : registers.entrySet())
			{
				int command = register.getKey() & 0xFF;
				if (command == STATUS_BYTE || command == STATUS_WORD)
				{
					for (byte b : register.getValue())
						if (b != 0)
							return true;
				}
			}
			return false;
		}
	}

	/** The chips of one bus file, by 7-bit address; read once per file and kept for the run. */
	static class Bus
	{
		private static final Map<String, Bus> loaded = new HashMap<>();

		final TreeMap<Integer, Chip> chips = new TreeMap<>();

		static synchronized Bus forFile(File file) throws IOException
		{
			String key = file.getCanonicalPath();
			Bus bus = loaded.get(key);
			if (bus == null)
			{
				bus = new Bus(file);
				loaded.put(key, bus);
			}
			return bus;
		}

		/**
		 * Lines: "chip ADDRESS [name]" starts a chip; "PAGE COMMAND BYTE..." presets a register of
		 * the last chip (PAGE decimal or "*" for all pages; ADDRESS, COMMAND and BYTEs hex). "#"
		 * starts a comment.
		 */
		private Bus(File file) throws IOException
		{
			try (BufferedReader reader = new BufferedReader(new FileReader(file)))
			{
				Chip chip = null;
				String line;
				int lineNumber = 0;
				while ((line = reader.readLine()) != null)
				{
					lineNumber++;
					int comment = line.indexOf('#');
					if (comment >= 0)
						line = line.substring(0, comment);
					String[] fields = line.trim().split("\\s+");
					if (fields[0].isEmpty())
						continue;
					try
					{
						if (fields[0].equalsIgnoreCase("chip"))
						{
							chip = new Chip(hex(fields[1]));
							chips.put(chip.address, chip);
						}
						else if (chip == null || fields.length < 2)
							throw new IllegalArgumentException("a register line needs a chip line before it and a command");
						else
						{
							int page = fields[0].equals("*") ? Chip.ALL_PAGES : Integer.parseInt(fields[0]);
							byte[] bytes = new byte[fields.length - 2];
							for (int i = 0; i < bytes.length; i++)
								bytes[i] = (byte)hex(fields[2 + i]);
							chip.preset(page, hex(fields[1]), bytes);
						}
					} catch (RuntimeException e)
					{
						throw new IOException(file + ":" + lineNumber + ": " + e.getMessage(), e);
					}
				}
			}
		}

		private static int hex(String field)
		{
			String digits = field.toLowerCase().startsWith("0x") ? field.substring(2) : field;
			int value = Integer.parseInt(digits, 16);
			if (value < 0 || value > 0xFF)
				throw new IllegalArgumentException(field + " is not a byte");
			return value;
		}

		Chip firstAlerting()
		{
			for (Chip chip : chips.values())
				if (chip.isAlerting())
					return chip;
			return null;
		}
	}
}
