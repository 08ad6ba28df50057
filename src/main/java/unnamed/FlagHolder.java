/*
 * Wraps one mutable boolean, readable directly or through getFlag.
 */
package unnamed;

public class FlagHolder {

    public boolean flag;
    public FlagHolder(boolean flag){
        this.flag = flag;
    }
    public boolean getFlag(){
        return flag;
    }
}
