/*
 * Exercises the rail tree of PowerSystem. Each test resets the shared singleton and creates ZL8800
 * rails under the first source. It then moves or destroys rails with appendConnectable,
 * prependConnectable and destroyConnectable, and compares a depth-first dump of the tree with an
 * expected string. The dump prints each child as "parent --> child; " using the child's own parent
 * link, so it checks both the children lists and the parent pointers. The last test drives the Add
 * Device window on the JavaFX thread and then counts devices.
 */
package system;

import java.util.ArrayList;
import java.util.List;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.stage.Stage;
import javafx.stage.Window;

import org.junit.Assert;
import org.junit.Test;

import display.deviceListView.AddDeviceView;
import display.systemDesignView.MainWindowFixture;

public class PowerSystemTest {
    
    private PowerSystem powerSystem;
    
    /**
     * PowerSystem and DeviceManager are singletons shared by all tests, so names and addresses are
     * cleared first; otherwise an earlier test's names and addresses would carry over into this
     * one.
     */
    private void resetForTest(){
        List<Device> tempList= new ArrayList<Device>();
        ObservableList<Device> devices= FXCollections.observableList(tempList);
        powerSystem=PowerSystem.getInstance();
        DeviceManager.getInstance().clearNamespace();
        DeviceManager.getInstance().clearAddressSpace(); 
        // Starts from an empty device list. The first entry of getSourceList is the node the
        // expected strings call "Source 1".
        powerSystem.initPowerSystem(devices);
    }
    
    @Test
    public void insertTest() {
        
        resetForTest();

        ObservableList<Rail> rails= powerSystem.getRails();
        Source source=(Source)powerSystem.getSourceList().get(0);

        // Each rail gets its own address, 32 to 35, and the source as parent, so all four become
        // siblings in creation order.
        Rail rail1 = powerSystem.createRail("ZL8800",(byte)32,false,1,source);
        Rail rail2 = powerSystem.createRail("ZL8800",(byte)33,false,2,source);
        Rail rail3 = powerSystem.createRail("ZL8800",(byte)34,false,3,source);
        Rail rail4 = powerSystem.createRail("ZL8800",(byte)35,false,4,source);

        // Filling the rails list lets the later steps fetch rails by index 0 to 3.
        rails.addAll(rail1,rail2,rail3,rail4);

        String value= printChildren(source);
        String test1= "Source 1 --> Rail 1; " +
        		"Source 1 --> Rail 2; " +
        		"Source 1 --> Rail 3; " +
        		"Source 1 --> Rail 4; ";
        Assert.assertEquals(value,test1);

    }
    
    @Test
    public void verticalTest() {
        
        resetForTest();

        ObservableList<Rail> rails= powerSystem.getRails();
        Source source=(Source)powerSystem.getSourceList().get(0);

        Rail rail1 = powerSystem.createRail("ZL8800",(byte)32,false,1,source);
        Rail rail2 = powerSystem.createRail("ZL8800",(byte)33,false,2,source);
        Rail rail3 = powerSystem.createRail("ZL8800",(byte)34,false,3,source);
        Rail rail4 = powerSystem.createRail("ZL8800",(byte)35,false,4,source);

        rails.addAll(rail1,rail2,rail3,rail4);

        String value= printChildren(source);
        String test1= "Source 1 --> Rail 1; " +
        		"Source 1 --> Rail 2; " +
        		"Source 1 --> Rail 3; " +
        		"Source 1 --> Rail 4; ";
        Assert.assertEquals(value,test1);

        // Append Rail 4 to Rail 1.
        Rail beforeRail = rails.get(0);
        Rail movingRail = rails.get(3);
        
        // Rail 4 leaves the source and becomes Rail 1's child, so it appears right after Rail 1 in
        // the dump.
        powerSystem.appendConnectable(movingRail,beforeRail);
        value= printChildren(source);
        String test2= "Source 1 --> Rail 1; " +
        		"Rail 1 --> Rail 4; " +
        		"Source 1 --> Rail 2; " +
        		"Source 1 --> Rail 3; ";
 
        Assert.assertEquals(value,test2);

        // Append Rail 4 to Rail 3.
        beforeRail = rails.get(2);
        movingRail = rails.get(3);
        
        // A second append moves Rail 4 again: it is taken from under Rail 1, which is left with no
        // child, and placed under Rail 3.
        powerSystem.appendConnectable(movingRail,beforeRail);
        value= printChildren(source);
        String test3= "Source 1 --> Rail 1; " +
        		"Source 1 --> Rail 2; " +
        		"Source 1 --> Rail 3; " +
        		"Rail 3 --> Rail 4; ";
        Assert.assertEquals(value,test3);

        // Prepend Rail 2 before Rail 1.
        movingRail = rails.get(1);
        Rail afterRail = rails.get(0);
        // Rail 2 takes Rail 1's slot under the source and Rail 1 becomes Rail 2's child. The rails
        // list keeps its order, so index 0 is still Rail 1 in the next step.
        powerSystem.prependConnectable(movingRail,afterRail);
        value= printChildren(source);
        String test4= "Source 1 --> Rail 2; " +
        		"Rail 2 --> Rail 1; " +
        		"Source 1 --> Rail 3; "+
        		"Rail 3 --> Rail 4; ";
        Assert.assertEquals(value,test4);

        // Prepend Rail 1 before Rail 2.
        movingRail = rails.get(0);
        afterRail = rails.get(1);
        powerSystem.prependConnectable(movingRail,afterRail);
        value= printChildren(source);
        String test5= "Source 1 --> Rail 1; " +
        		"Rail 1 --> Rail 2; " +
        		"Source 1 --> Rail 3; "+
        		"Rail 3 --> Rail 4; ";
        Assert.assertEquals(value,test5);

        // Destroy Rail 1. 
        powerSystem.destroyConnectable(rail1);
        value= printChildren(source);
        String test6= "Source 1 --> Rail 2; " +
        		"Source 1 --> Rail 3; "+
        		"Rail 3 --> Rail 4; ";
        Assert.assertEquals(value,test6);

        // Destroy Rail 2. 
        powerSystem.destroyConnectable(rail2);
        value= printChildren(source);
        String test7= "Source 1 --> Rail 3; "+
        		"Rail 3 --> Rail 4; ";
        Assert.assertEquals(value,test7);

        // Destroy Rail 3. 
        powerSystem.destroyConnectable(rail3);
        // Rail 4 is lifted from the destroyed Rail 3 to Source 1, leaving a single line.
        value= printChildren(source);
        String test8= "Source 1 --> Rail 4; ";
        Assert.assertEquals(value,test8);

    }

    @Test
    public void horizontalTest() {
        
        resetForTest();

        ObservableList<Rail> rails= powerSystem.getRails();
        Source source=(Source)powerSystem.getSourceList().get(0);

        // Each rail is created under the previous one, which gives the chain Source 1, Rail 1,
        // Rail 2, Rail 3, Rail 4.
        Rail rail1 = powerSystem.createRail("ZL8800",(byte)32,false,1,source);
        Rail rail2 = powerSystem.createRail("ZL8800",(byte)33,false,2,rail1);
        Rail rail3 = powerSystem.createRail("ZL8800",(byte)34,false,3,rail2);
        Rail rail4 = powerSystem.createRail("ZL8800",(byte)35,false,4,rail3);

        rails.addAll(rail1,rail2,rail3,rail4);

        String value= printChildren(source);
        String test1= "Source 1 --> Rail 1; " +
        		"Rail 1 --> Rail 2; " +
        		"Rail 2 --> Rail 3; " +
        		"Rail 3 --> Rail 4; ";
        Assert.assertEquals(value,test1);

        // Append Rail 4 to Rail 1.
        Rail beforeRail = rails.get(0);
        Rail movingRail = rails.get(3);
        
        // In a chain, appending splices: Rail 4 goes below Rail 1 and takes over Rail 1's former
        // child Rail 2, while Rail 3 loses Rail 4.
        powerSystem.appendConnectable(movingRail,beforeRail);
        value= printChildren(source);
        String test2= "Source 1 --> Rail 1; " +
        		"Rail 1 --> Rail 4; " +
        		"Rail 4 --> Rail 2; " +
        		"Rail 2 --> Rail 3; ";
        Assert.assertEquals(value,test2);

        // Append Rail 4 to Rail 3.
        beforeRail = rails.get(2);
        movingRail = rails.get(3);
        
        powerSystem.appendConnectable(movingRail,beforeRail);
        value= printChildren(source);
        String test3= "Source 1 --> Rail 1; " +
        		"Rail 1 --> Rail 2; " +
        		"Rail 2 --> Rail 3; " +
        		"Rail 3 --> Rail 4; ";
        Assert.assertEquals(value,test3);

        // Prepend Rail 2 before Rail 1.
        movingRail = rails.get(1);
        Rail afterRail = rails.get(0);
        // Rail 2 is inserted above Rail 1, and Rail 1 inherits Rail 2's former child Rail 3, so
        // the tree stays a single chain.
        powerSystem.prependConnectable(movingRail,afterRail);
        value= printChildren(source);
        String test4= "Source 1 --> Rail 2; " +
        		"Rail 2 --> Rail 1; " +
        		"Rail 1 --> Rail 3; "+
        		"Rail 3 --> Rail 4; ";
        Assert.assertEquals(value,test4);

        // Prepend Rail 1 before Rail 2.
        movingRail = rails.get(0);
        afterRail = rails.get(1);
        powerSystem.prependConnectable(movingRail,afterRail);
        value= printChildren(source);
        String test5= "Source 1 --> Rail 1; " +
        		"Rail 1 --> Rail 2; " +
        		"Rail 2 --> Rail 3; " +
        		"Rail 3 --> Rail 4; ";
        Assert.assertEquals(value,test5);

        // Destroy Rail 1. 
        powerSystem.destroyConnectable(rail1);
        value= printChildren(source);
        String test6= "Source 1 --> Rail 2; " +
        		"Rail 2 --> Rail 3; " +
        		"Rail 3 --> Rail 4; ";
        Assert.assertEquals(value,test6);

        // Destroy Rail 2.
        powerSystem.destroyConnectable(rail2);
        value= printChildren(source);
        String test7= "Source 1 --> Rail 3; "+
        		"Rail 3 --> Rail 4; ";
        Assert.assertEquals(value,test7);

        // Destroy Rail 3.
        powerSystem.destroyConnectable(rail3);
        value= printChildren(source);
        String test8= "Source 1 --> Rail 4; ";
        Assert.assertEquals(value,test8);

    }
    
    @Test
    public void createInAddDeviceViewKeepsTheDevicesAlreadyThere() throws Exception {

        resetForTest();
        Source source=(Source)powerSystem.getSourceList().get(0);
        powerSystem.createRail("ZL8800",(byte)0x30,false,1,source);

        // Brings up the JavaFX toolkit through the fixture before any window is built.
        MainWindowFixture.startToolkitInTempHome();
        MainWindowFixture.runAndWait(() -> {
            new AddDeviceView();
            // Finds the window by its title. get(0) throws if no window titled "Add Device" is
            // open, and the cast assumes every open window is a Stage.
            Window view = Window.getWindows().filtered(w -> "Add Device".equals(((Stage)w).getTitle())).get(0);
            MainWindowFixture.button(view.getScene().getRoot(), "Create").fire();
        });
        // ZL8800 at 0x20, the view's first choices, joins the one at 0x30
        Assert.assertEquals(2, powerSystem.getDevices().size());
    }

    private String printChildren(SystemConnectable node){
        String value="";
        for (SystemConnectable child: node.getChildren()){
            // Uses the child's getParent rather than the node being walked, so a parent link that
            // disagrees with the list the child sits in shows up as a wrong name. Recursing right
            // after each line gives a depth-first pre-order dump.
            value+=child.getParent().nameProperty().get()+" --> "+child.nameProperty().get()+"; ";
            value+=printChildren(child);
        }
        // A node with no children yields the empty string, which ends the recursion.
        return value;
    }
}
