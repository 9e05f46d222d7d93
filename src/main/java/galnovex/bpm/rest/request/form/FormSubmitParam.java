package galnovex.bpm.rest.request.form;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <pre>
 * 提交表单类：
 * 例：<br/>
 *  FormSubmitParam formSubmitParam = new FormSubmitParam();
 *  formSubmitParam.setTableName("UFORM");
 *  
 *  List<FormSubmitData> formData = new ArrayList<FormSubmitData>();
 *  formData.add(new FormSubmitData("AA1", "从表1AA1测试1", "string"));
 *  formData.add(new FormSubmitData("AA1", "从表1AA1测试2", "string"));
 *  //初始化表单数据，参数：子表字段标识，子表名，子表中记录条数
 *  formSubmitParam.initSubForm("ucap_form_bpmdemo_child1_son", "BPMDEMO_SUB12", 2);
 *  //给子表数据设值，参数：子表字段标识，当前记录索引，字段名，字段值，字段类型
 *  formSubmitParam.setSubFormData("ucap_form_bpmdemo_child1_son", 0, "AA1", "从表1AA1测试1", "string");
 *  formSubmitParam.setSubFormData("ucap_form_bpmdemo_child1_son", 1, "AA1", "从表1AA1测试2", "string");
 *  
 *  formSubmitParam.setFormData(formData);
 * </pre>
 */
public class FormSubmitParam {

  /**
   * 表名称，如UFORM_.....
   */
  private String tableName;

  /**
   * 该节点可编辑的表单数据
   */
  private List<FormSubmitData> formData;

  /**
   * 主键值
   */
  private String pkValue;

  /**
   * 子表集合
   */
  private Map<String, List<FormSubmitParam>> subFormMap = new HashMap();

  /**
   * 初始化子表参数
   * 
   * @param subFormId 子表字段标识
   * @param subTableName 子表表名
   * @param subFormRecCnt 记录条数
   */
  public void initSubForm(String subFormId, String subTableName, int subFormRecCnt) {
    // Creates subFormRecCnt empty child records of the given table, each with an empty data list
    // ready for setSubFormData.
    List<FormSubmitParam> subList = new ArrayList();
    for (int i = 0; i < subFormRecCnt; i++) {
      FormSubmitParam fsp = new FormSubmitParam();
      fsp.setTableName(subTableName);
      fsp.setFormData(new ArrayList());
      subList.add(fsp);
    }
    // Calling this again with the same subFormId replaces the earlier records and any data already
    // set.
    subFormMap.put(subFormId, subList);
  }

  public String getTableName() {
    return tableName;
  }

  public void setTableName(String tableName) {
    this.tableName = tableName;
  }

  /**
   * 设置子表参数
   * 
   * @param subFormId 子表标识
   * @param subDataIndex 记录索引值
   * @param field 字段名
   * @param val 字段值
   * @param type 字段类型
   */
  public void setSubFormData(String subFormId, int subDataIndex, String field, String val,
      String type) {
    // initSubForm must have run for subFormId first; otherwise subList is null and this throws
    // NullPointerException.
    List<FormSubmitParam> subList = subFormMap.get(subFormId);
    // subDataIndex must lie in 0 to subFormRecCnt-1; for a count of 2, valid indexes are 0 and 1.
    FormSubmitParam fsp = subList.get(subDataIndex);
    fsp.getFormData().add(new FormSubmitData(field, val, type));
  }

  public Map<String, List<FormSubmitParam>> getSubFormMap() {
    return subFormMap;
  }

  public void setSubFormMap(Map<String, List<FormSubmitParam>> subFormMap) {
    this.subFormMap = subFormMap;
  }

  public List<FormSubmitData> getFormData() {
    return formData;
  }

  public void setFormData(List<FormSubmitData> formData) {
    this.formData = formData;
  }

  public String getPkValue() {
    return pkValue;
  }

  public void setPkValue(String pkValue) {
    this.pkValue = pkValue;
  }
}
