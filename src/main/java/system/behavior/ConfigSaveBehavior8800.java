/*
 * Builds configuration text for a two-phase device by overriding the RAM and blank-parameter steps
 * of the Zilker save behavior. Both methods use the PAGE register from phase 0 to mark which page
 * the following lines belong to. They walk registers, or device commands, sorted by code and
 * append each selected register's config string. getBlankParamsConfig emits only registers whose
 * blank-param flag is false, grouped into global, PAGE 0 and PAGE 1 sections. It places
 * VOUT_COMMAND first on each page, DEADTIME right after DEADTIME_CONFIG, USER_CONFIG last on each
 * page and VIN_UV_FAULT_LIMIT after everything else.
 */
package system.behavior;

import command.Command;

import exceptions.MessageException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import system.Device;
import system.Phase;

import target.commandInstance.IntegerRegister;
import target.commandInstance.Register;

public class ConfigSaveBehavior8800 extends ConfigSaveBehaviorZilker {
	
	/**
	 * Appended between the phase 0 and phase 1 blocks of getRamConfig and ends with CR LF like the
	 * register lines.
	 */
	public static final String PAGE_SEPARATOR_8800 = "# PHASE 2 \r\n";
	
	public ConfigSaveBehavior8800(Device device) {
		super(device);
	}
	
	/**
	 * Creates the RAM configuration text block. 8800 devices have two phases:
	 * the writable registers of phase 0 are written on PAGE 0, then a separator
	 * and a PAGE 1 command are inserted before the writable registers of phase 1.
	 * OPERATION is never written.
	 * 
	 * @return configuration text
	 * @throws MessageException
	 */
	@Override
	protected String getRamConfig() throws MessageException {
		StringBuffer sb = new StringBuffer();
		Phase phase0 = device.getPhase(0);
		Phase phase1 = device.getPhase(1);
		// The one PAGE register from phase 0 serves both pages; the cast throws ClassCastException
		// if it is not an IntegerRegister, and a null lookup fails at the next line.
		IntegerRegister pageRegister = (IntegerRegister) phase0.getRegister("PAGE");
		
		// start on PAGE 0
		pageRegister.valueProperty().set(0);
		// Page 0 is written to the device before any phase 0 config string is built.
		pageRegister.write();
		
		// print commands
		List<Register<?>> firstRegisters = new ArrayList<Register<?>>(phase0.getRegisters());
		// A sorted copy is used, so output follows register code order while the phase's own
		// collection is left untouched.
		Collections.sort(firstRegisters, Register.CODE_COMPARATOR);
		for (Iterator<Register<?>> iterator = firstRegisters.iterator(); iterator.hasNext();) {
			Register<?> register = iterator.next();
			// Only writable registers are output, and OPERATION is skipped in both loops.
			if (register.isWritable()) {
				if (!register.getName().equals("OPERATION")) {
					String commandString = register.getConfigString();
					sb.append(commandString);
				}
			}
		}
		
		// start PHASE 2 on PAGE 1
		sb.append(PAGE_SEPARATOR_8800);
		// Only the register's data is set to 1 here; no write() follows, unlike the page 0 step
		// above.
		pageRegister.setData(1);
		// The PAGE 1 line comes right after the separator, so every phase 1 line that follows sits
		// under it.
		String commandString = pageRegister.getConfigString();
		sb.append(commandString);
		List<Register<?>> secondRegisters = new ArrayList<Register<?>>(phase1.getRegisters());
		Collections.sort(secondRegisters, Register.CODE_COMPARATOR);
		for (Iterator<Register<?>> iterator = secondRegisters.iterator(); iterator.hasNext();) {
			Register<?> register = iterator.next();
			// Same filter as the phase 0 loop: writable and not OPERATION.
			if ((register.isWritable()) && (!register.getName().equals("OPERATION"))) {
				commandString = register.getConfigString();
				sb.append(commandString);
			}
		}
		
		return sb.toString();
	}

	/**
	 * For zilker, 8800 saveBlankParamConfig output maintains PAGE Commands for each page 
	 * @return configuration text
	 * @throws MessageException 
	 */
	@Override
	protected String getBlankParamsConfig() throws MessageException {
		StringBuffer sb = new StringBuffer();
		Phase phase0 = device.getPhase(0);
		Phase phase1 = device.getPhase(1);
		
		IntegerRegister pageRegister = (IntegerRegister) (phase0.getRegister("PAGE"));
		Register<?> register;
		
		// The device's commands, sorted by code, set the order of all three sections; a command
		// with no register of that name in the phase is skipped.
		List<Command> commands = new ArrayList<Command>(device.getCommands());
		Collections.sort(commands, Command.CODE_COMPARATOR);

		// **********************************************************************
		// Phase 0 Global Commands:
		pageRegister.valueProperty().set(0);
		pageRegister.write();
		// Blank-param flags for phase 0 are read after page 0 is written, and those flags serve
		// both the global and the PAGE 0 sections.
		readBlankParams(phase0);
		sb.append("\r\n# Global commands\r\n");
		for (Command command : commands) {
			register = phase0.getRegister(command.getName());
			if (register == null) {
				continue;
			}
			// A register counts as changed when its blank-param flag is false; only changed
			// registers reach the output.
			boolean changed = !register.blankParamProperty().get();

			// The global section takes commands flagged global whose register is writable and is
			// not PAGE, OPERATION, CRC, EVENT or VIN_UV_FAULT_LIMIT; VIN_UV_FAULT_LIMIT is emitted
			// at the end instead.
			if (command.getIsGlobalParameter()) {
				if (changed) {
					if (register != null) {
						if (register.isWritable()) {
							if (!register.getName().equals("PAGE")) {
								if (!register.getName().equals("OPERATION")) {
									if(!register.getName().equals("CRC")) {
										if (!register.getName().equals("EVENT")) {
											if(!register.getName().equals("VIN_UV_FAULT_LIMIT")) {
												sb.append(register.getConfigString());
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}

		// **********************************************************************
		// Phase 0 PAGE Commands:
		sb.append("\r\n# PAGE 0 commands\r\n");
		pageRegister.valueProperty().set(0);
		pageRegister.write();
		// The PAGE 0 command line opens the page 0 section, ahead of VOUT_COMMAND.
		sb.append(pageRegister.getConfigString());

		//special case for VOUT_COMMAND reg being first. 
		register = phase0.getRegister("VOUT_COMMAND");
		
		// VOUT_COMMAND is written here only if changed, with no writable or global check, and the
		// loop below excludes it so it appears once.
		if (!register.blankParamProperty().get()) {
			sb.append(register.getConfigString());
		}
			for (Command command : commands) {
				register = phase0.getRegister(command.getName());
				if (register == null) {
					continue;
				}
				
				//skip if we're looking at DEADTIME register that needs to be next to DEADTIME_CONFIG
				if (register.getName().equals("DEADTIME")) {
					continue;
				}
				
				// DEADTIME_CONFIG and DEADTIME are emitted as a pair, each only if changed,
				// without the writable or global checks; if only DEADTIME changed, it still
				// appears at this spot on its own.
				if (register.getName().equals("DEADTIME_CONFIG")) {
					if (!register.blankParamProperty().get()) {
						sb.append(register.getConfigString());
					}

					register = phase0.getRegister("DEADTIME");
					if (!register.blankParamProperty().get()) {
						sb.append(register.getConfigString());
					}
					
					continue;
				}
				
				String registerName = register.getName();

				// Names handled elsewhere or never emitted are excluded; of the rest, only
				// non-global, changed, writable registers are appended.
				if (!registerName.equals("VOUT_COMMAND")) {
					if (!registerName.equals("USER_CONFIG")) {
						if (!registerName.equals("PAGE")) {
							if (!registerName.equals("OPERATION")) {
								if (!registerName.equals("CRC")) {
									if (!registerName.equals("EVENT")) {
										if (!registerName.equals("VIN_UV_FAULT_LIMIT")) {
											boolean changed = !register.blankParamProperty().get();

											if (!command.getIsGlobalParameter()) {
												if (changed) {
													if (register != null) {
														if (register.isWritable()) {
															sb.append(register.getConfigString());
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
	
			//USER_CONFIG always last for storage
		register = phase0.getRegister("USER_CONFIG");
		// Only emitted if changed; no writable check applies to USER_CONFIG.
		if (!register.blankParamProperty().get()) {
			sb.append(register.getConfigString());
		}

		// **********************************************************************
		// Phase 1 PAGE Commands:
		sb.append("\r\n# PAGE 1 commands\r\n");

		pageRegister.valueProperty().set(1);
		// The device is switched to page 1 before phase 1 flags are read and stays on page 1 when
		// the method returns.
		pageRegister.write();

		readBlankParams(phase1);
		// The PAGE 1 line follows the section header and precedes VOUT_COMMAND, as on page 0.
		sb.append(pageRegister.getConfigString());
		
		//special case for VOUT_COMMAND reg being first
		register = phase1.getRegister("VOUT_COMMAND");
		
		if (!register.blankParamProperty().get()) {
			sb.append(register.getConfigString());
		}
			for (Command command : commands) {
				register = phase1.getRegister(command.getName());
				if (register == null) {
					continue;
				}
				
				String registerName = register.getName();
				if (!registerName.equals("VOUT_COMMAND")) {
					if (!registerName.equals("USER_CONFIG")) {
						if (!registerName.equals("PAGE")) {
							if (!registerName.equals("OPERATION")) {
								if(!registerName.equals("CRC")) {
									if (!registerName.equals("EVENT")) {
										if (!registerName.equals("VIN_UV_FAULT_LIMIT")) {
		
											//skip if we're looking at DEADTIME register that needs to be next to DEADTIME_CONFIG
											if (register.getName().equals("DEADTIME")) {
												continue;
											}
											
											// DEADTIME and DEADTIME_CONFIG are not in the excluded
											// names above, so this pairing behaves as on page 0.
											if (register.getName().equals("DEADTIME_CONFIG")) {
												//special case for deadtime...
												if (!register.blankParamProperty().get()) {
													sb.append(register.getConfigString());
												}
												
												register = phase1.getRegister("DEADTIME");
												if (!register.blankParamProperty().get()) {
													sb.append(register.getConfigString());
												}
												
												continue;
											}
											
											boolean changed = !register.blankParamProperty().get();
		
											if (!command.getIsGlobalParameter()) {
												if (changed) {
													if (register != null) {
														if (register.isWritable()) {
															sb.append(register.getConfigString());
														}
													}
												}
											}	
										}
									}
								}
							}
						}
					}
				}
			}
	
			//USER_CONFIG always last for storage of user_config
		register = phase1.getRegister("USER_CONFIG");
		if (!register.blankParamProperty().get()) {
			sb.append(register.getConfigString());
		}

		// VIN_UV_FAULT_LIMIT is taken from phase 0 and written at the very end
		register = phase0.getRegister("VIN_UV_FAULT_LIMIT");
		
		// Uses the phase 0 flag read while page 0 was selected; no writable or global check
		// applies.
		if (!register.blankParamProperty().get()) {
			sb.append(register.getConfigString());
		}
	
		return sb.toString();
	}
	
}
