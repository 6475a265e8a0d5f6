// Stands in for the BLE library's device factory: Ble makes each device it reports through create.
package cn.com.heaton.blelibrary.ble.model

abstract class BleFactory<T : BleDevice> {
    abstract fun create(address: String?, name: String?): T
}
