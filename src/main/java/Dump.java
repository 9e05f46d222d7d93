/*
 * Builds a BPM REST client from connection settings and uses its history service to query historic
 * process instances with an empty filter, then to fetch one instance by ID with extra details
 * requested; both results are ignored.
 */
import galnovex.bpm.rest.BpmRest;
import galnovex.bpm.rest.BpmRests;
import galnovex.bpm.rest.HistoryService;
import galnovex.bpm.rest.exception.RestException;
import galnovex.bpm.rest.param.BaseParam;
import galnovex.bpm.rest.request.historic.BpmHistoricProcessInstanceParam;
import galnovex.bpm.rest.request.historic.HistoricProcessInstancesQueryParam;

public class Dump {
    public static void main(String[] args) throws RestException {
        BaseParam baseParam = new BaseParam();
		baseParam.setOperatorID("");
		// 设置权限
		baseParam.setServer( System.getProperty("bpm.server", "https://ys.yyuap.com/ubpm-web-rest"));
		baseParam.setTenant( "YOUR_TENANT_ID");
				baseParam.setClientToken( "YOUR_CLIENT_TOKEN" );

		// The client is built from baseParam, so all settings are made before this call.
		BpmRest bpmRest = BpmRests.getBpmRest(baseParam);
        HistoryService historyService = bpmRest.getHistoryService();

		HistoricProcessInstancesQueryParam param = new HistoricProcessInstancesQueryParam();
		historyService.getHistoricProcessInstances(param);
		BpmHistoricProcessInstanceParam param2 = new BpmHistoricProcessInstanceParam();
		// These flags ask the single-instance lookup to return form, tasks, fields and data.
		param2.setReturnForm(true);
		param2.setReturnHistoricTasks(true);
		param2.setReturnFormFields(true);
		param2.setReturnFormData(true);
		param2.setReturnSubFormData(true);
		historyService.getHistoricProcessInstance("0ee0fb2e-7fcc-11e6-b296-0242ac110004", param2);
		System.out.print("");
    }
}
